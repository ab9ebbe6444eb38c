/*
 * Checks for an update from the info screen. The config is fetched on the IO dispatcher, then one
 * of three status messages is written into the activity's update view.
 */
@file:JvmName("InfoUpdateCheck")

package app.ui

import `in`.co.selraro.tfiber.InfoActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun InfoUpdateCheck(activity: InfoActivity) {
    val cfg = withContext(Dispatchers.IO) { ConfigFetcher() }
    // Null covers network, status and parse failures alike.
    if (cfg == null) {
        activity.updateNotifyView.text = "Could not check for updates."
        return
    }

    val available = activity.isUpdateAvailable(cfg, fromSettings = true)
    activity.updateNotifyView.text = if (available) {
        "Update available."
    } else {
        "You are running the latest version."
    }
}
