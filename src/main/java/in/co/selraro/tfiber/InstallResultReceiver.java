package in.co.selraro.tfiber;

import androidx.core.content.IntentCompat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.os.Build;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads the result broadcast of a PackageInstaller session: it launches the confirmation prompt
 * when the user must approve, and otherwise only logs.
 */
public final class InstallResultReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // -1 when the extra is absent; only the success log uses it.
        int sessionId = intent.getIntExtra("session_id", -1);
        // A missing status defaults to STATUS_FAILURE, so a broadcast without one is logged as a
        // failure. Only STATUS_SUCCESS counts as success.
        int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE);
        if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
            // The installer needs user confirmation: show the system prompt
            Intent confirmIntent;
            // From API 34 the intent is read through IntentCompat. Older versions use the untyped getter,
            // so the result is type-checked before the cast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                confirmIntent = IntentCompat.getParcelableExtra(intent, "android.intent.extra.INTENT", Intent.class);
            } else {
                Object extra = intent.getParcelableExtra("android.intent.extra.INTENT");
                confirmIntent = extra instanceof Intent ? (Intent) extra : null;
            }
            if (confirmIntent != null) {
                // FLAG_ACTIVITY_NEW_TASK is required because the receiver's context is not an
                // activity.
                confirmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(confirmIntent);
                return;
            }
            Log.e("InstallResultReceiver", "Install confirmation intent missing");
        } else if (status != PackageInstaller.STATUS_SUCCESS) {
            String stringExtra = intent.getStringExtra("android.content.pm.extra.STATUS_MESSAGE");
            Log.e("InstallResultReceiver", "Update install failed (status " + status + "): " + stringExtra);
        } else {
            Log.d("InstallResultReceiver", "Update install succeeded (session " + sessionId + ")");
        }
    }
}
