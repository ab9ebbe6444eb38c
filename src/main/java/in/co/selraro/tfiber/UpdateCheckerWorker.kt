/*
 * Runs as a background WorkManager job that asks a server for the latest app version and queues
 * the APK for download when it is newer. doWork reads the installed version name and then makes a
 * blocking HTTP GET whose JSON reply carries the latest version. A failed fetch returns retry, so
 * WorkManager runs the job again later. The companion function compares the two strings segment by
 * segment. downloadApk hands the file to the system DownloadManager, so the job reports success
 * once the request is queued.
 */
package `in`.co.selraro.tfiber

import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

class UpdateCheckerWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    val APK_DOWNLOAD_URL = "https://updates.example/update/tfiber.apk"
    /**
     * Reads the check endpoint from a JVM system property so it can be pointed elsewhere, falling
     * back to the built-in address when the property is unset.
     */
    val VERSION_CHECK_URL = System.getProperty("tfiber.update.check.url", "https://updates.example/update/check.php")
    /**
     * Name of the saved file inside the app's external Downloads directory.
     */
    val APP_FILE_NAME = "tfiber.apk"

    override fun doWork(): Result {
        Log.d("UpdateCheckerWorker", "Starting update check...")

        val context = applicationContext
        val currentVersion = getCurrentAppVersion(context)
        val latestVersion = getLatestVersionFromServer()

        // A null here covers a non-200 reply, a network error, unparseable JSON or a missing
        // version field, and retry lets WorkManager reschedule under its backoff policy.
        if (latestVersion == null) {
            Log.e("UpdateCheckerWorker", "Could not fetch latest version from server. Retrying.")
            return Result.retry()
        }

        Log.d("UpdateCheckerWorker", "Current Version: $currentVersion, Latest Version: $latestVersion")

        if (isUpdateAvailable(currentVersion, latestVersion)) {
            Log.d("UpdateCheckerWorker", "Update available! Initiating download.")
            downloadApk()
        } else {
            Log.d("UpdateCheckerWorker", "No update available.")
        }

        // Success is returned even if the enqueue inside downloadApk failed, because that method
        // logs its own errors instead of throwing.
        return Result.success()
    }

    /**
     * Gets the app's current version name from its package information.
     */
    private fun getCurrentAppVersion(context: Context): String {
        // If the package lookup fails, the fallback 0.0.0 is compared instead, so any server
        // version above zero counts as newer.
        return try {
            val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e("UpdateCheckerWorker", "Package name not found", e)
            "0.0.0" // Fallback version
        }.toString()
    }

    /**
     * Fetches the latest version name from a remote server.
     * This is a blocking operation and should be run on a background thread.
     */
    private fun getLatestVersionFromServer(): String? {
        return try {
            val url = URL(VERSION_CHECK_URL)
            val urlConnection = url.openConnection() as HttpURLConnection
            urlConnection.requestMethod = "GET"
            // Connect and read are each capped at five seconds, and a timeout throws into the
            // catch below, which yields null.
            urlConnection.connectTimeout = 5000
            urlConnection.readTimeout = 5000

            // Only an exact 200 is read, and every other status yields null.
            if (urlConnection.responseCode == 200) {
                val response = urlConnection.inputStream.bufferedReader().use { it.readText() }
                urlConnection.disconnect()
                val json = JSONObject(response)
                // getString throws if the key is absent, and JSONObject throws if the reply is not
                // an object; the catch turns either into null.
                json.getString("version")
            } else {
                Log.e("UpdateCheckerWorker", "Failed to fetch version. Response Code: ${urlConnection.responseCode}")
                urlConnection.disconnect()
                null
            }
        } catch (e: Exception) {
            Log.e("UpdateCheckerWorker", "Error fetching latest version from server", e)
            null
        }
    }

    // Shared with the update dialog's check (app.ui.isUpdateAvailable).
    companion object {
    /**
     * Compares two version strings to see if the latest is newer.
     */
    fun isUpdateAvailable(current: String, latest: String): Boolean {
        // Non-numeric segments become 0, so 1.2-beta splits into 1 and 2-beta and compares as 1.0.
        val currentParts = current.split(".").map { it.toIntOrNull() ?: 0 }
        val latestParts = latest.split(".").map { it.toIntOrNull() ?: 0 }

        // Missing trailing segments count as 0, so 1.0 and 1 are equal and the function returns
        // false.
        val maxLength = Math.max(currentParts.size, latestParts.size)

        for (i in 0 until maxLength) {
            val currentPart = if (i < currentParts.size) currentParts[i] else 0
            val latestPart = if (i < latestParts.size) latestParts[i] else 0

            // The first differing segment decides: with current 1.2 and latest 1.10, index 0 ties
            // at 1, then 10 > 2 returns true, unlike a plain string comparison.
            if (latestPart > currentPart) return true
            if (latestPart < currentPart) return false
        }

        return false // Versions are the same
    }
    }

    /**
     * Downloads the APK file using the DownloadManager.
     */
    private fun downloadApk() {
        val downloadManager = applicationContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        // Remove existing partial downloads
        val query = DownloadManager.Query()
        // The status constants are bit flags, so or-ing them matches downloads that are either
        // pending or running.
        query.setFilterByStatus(DownloadManager.STATUS_PENDING or DownloadManager.STATUS_RUNNING)
        downloadManager.query(query)?.let { cursor ->
            if (cursor.moveToFirst()) {
                val idColumn = cursor.getColumnIndex(DownloadManager.COLUMN_ID)
                // getColumnIndex returns -1 when the column is absent, so the id is read only when
                // the column exists.
                if (idColumn != -1) {
                    val existingDownloadId = cursor.getLong(idColumn)
                    downloadManager.remove(existingDownloadId)
                    Log.d("UpdateCheckerWorker", "Removed existing partial download: $existingDownloadId")
                }
            }
            cursor.close()
        }

        // Saves the file in the app-specific external files directory and shows a notification
        // that stays after the download completes.
        val request = DownloadManager.Request(Uri.parse(APK_DOWNLOAD_URL))
            .setDestinationInExternalFilesDir(applicationContext, Environment.DIRECTORY_DOWNLOADS, APP_FILE_NAME)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setTitle("App Update")
            .setDescription("Downloading the latest version of the app.")
            .setAllowedOverMetered(true)
            .setAllowedOverRoaming(true)

        try {
            // enqueue only queues the request and the system fetches the file later; any exception
            // here is logged rather than rethrown.
            val downloadId = downloadManager.enqueue(request)
            Log.d("UpdateCheckerWorker", "Download initiated with ID: $downloadId")
        } catch (e: Exception) {
            Log.e("UpdateCheckerWorker", "Error initiating download: ${e.message}", e)
        }
    }
}
