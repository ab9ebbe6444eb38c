package Z1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import in.co.selraro.tfiber.MainActivity;

/**
 * The main screen's clock receiver (kind 2): each TIME_TICK broadcast refreshes the clock.
 */
public final class d_2 extends BroadcastReceiver {
    public final int kind;
    public final MainActivity activity;

    public d_2(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.activity.updateClock();
    }
}
