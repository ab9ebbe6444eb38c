package app.ui

import `in`.co.selraro.tfiber.InfoActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun InfoUpdateCheck(activity: InfoActivity) {
    val cfg = withContext(Dispatchers.IO) { ConfigFetcher() }
    if (cfg == null) {
        activity.updatenotify.text = "Could not check for updates."
        return
    }

    val available = activity.isUpdateAvailable(cfg, fromSettings = true)
    activity.updatenotify.text = if (available) {
        "Update available."
    } else {
        "You are running the latest version."
    }
}
