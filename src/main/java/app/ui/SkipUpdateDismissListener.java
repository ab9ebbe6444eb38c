/*
 * When the update dialog is dismissed, records the offered version as skipped if the checkbox is
 * ticked, and otherwise clears any earlier skip. The saved choice therefore follows the box's
 * state at dismissal.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.CheckBox;

public final class SkipUpdateDismissListener implements DialogInterface.OnDismissListener {
    public final CheckBox checkBox;
    public final Activity activity;
    public final AvailableUpdate availableUpdate;

    public SkipUpdateDismissListener(CheckBox checkBox, Activity activity, AvailableUpdate availableUpdate) {
        this.checkBox = checkBox;
        this.activity = activity;
        this.availableUpdate = availableUpdate;
    }

    @Override
    public final void onDismiss(DialogInterface it) {
        if (this.checkBox.isChecked()) {
            // apply writes to disk asynchronously, but later reads in the same process already see
            // the new value.
            this.activity.getSharedPreferences("tfiber_update_prefs", Context.MODE_PRIVATE)
                    .edit().putString("skip_version", this.availableUpdate.version).apply();
        } else {
            this.activity.getSharedPreferences("tfiber_update_prefs", Context.MODE_PRIVATE)
                    .edit().remove("skip_version").apply();
        }
    }
}
