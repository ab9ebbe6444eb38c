/*
 * Activity extension that runs the update check. It reads the latest version from the loaded
 * config and compares it with the installed versionName using the worker's comparison. Only when
 * the config's version is newer does it build the update dialog. The dialog's button and dismiss
 * listeners share one AvailableUpdate, which holds that version and the APK URL.
 */
@file:JvmName("UpdateCheck")

package app.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import `in`.co.selraro.tfiber.AppConfig
import `in`.co.selraro.tfiber.R
import `in`.co.selraro.tfiber.UpdateCheckerWorker

/**
 * Compares the installed version with the config's app_version and, when that is newer, shows the
 * update dialog. From the main screen (fromSettings = false) a version saved as skip_version shows
 * no dialog. Returns whether an update is available.
 */
fun Activity.isUpdateAvailable(config: AppConfig, fromSettings: Boolean): Boolean {
    // If the config has no app_version, there is no update and no dialog.
    val latest = config.appVersion ?: return false
    val current = packageManager.getPackageInfo(packageName, 0).versionName.orEmpty()
    if (!UpdateCheckerWorker.isUpdateAvailable(current, latest)) return false
    val skipped = getSharedPreferences("tfiber_update_prefs", Context.MODE_PRIVATE).getString("skip_version", null)
    // The update still counts as available for the caller; only the prompt is suppressed. From
    // settings, a skipped version is still shown.
    if (!fromSettings && skipped == latest) return true

    val update = AvailableUpdate(latest, config.appApkUrl)
    val dialog = Dialog(this)
    dialog.setContentView(R.layout.dialog_update)
    dialog.findViewById<TextView>(R.id.update_notes)!!.text = config.appUpdateNotes
    dialog.findViewById<Button>(R.id.update_button)!!.setOnClickListener(UpdateClickListener(dialog, this, update))
    // The skip checkbox goes to the dismiss listener, so whatever closes the dialog, that path can
    // see the checkbox.
    dialog.setOnDismissListener(SkipUpdateDismissListener(dialog.findViewById<CheckBox>(R.id.skip_checkbox), this, update))
    dialog.show()
    return true
}
