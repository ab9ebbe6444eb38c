/*
 * Receiver that sends every broadcast it gets to the main activity's clock refresh. It ignores the
 * intent's contents, so the filter it is registered with decides which events trigger a refresh.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import in.co.selraro.tfiber.MainActivity;

/**
 * The main screen's clock receiver: each TIME_TICK broadcast refreshes the clock.
 */
public final class ClockTickReceiver extends BroadcastReceiver {
    public final MainActivity activity;

    public ClockTickReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.activity.updateClock();
    }
}
