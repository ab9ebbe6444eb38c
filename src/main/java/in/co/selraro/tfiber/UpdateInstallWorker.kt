/*
 * WorkManager worker that downloads an APK into the cache directory and writes it into a
 * PackageInstaller full-install session for this app's own package. doWork runs the steps in
 * order: downloadApk must return a non-empty file before installApk streams it into the session. A
 * failed download is retried, but a failed install is not. The cached file is deleted after either
 * install outcome.
 */
package `in`.co.selraro.tfiber

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Build
import android.util.Log
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class UpdateInstallWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    override fun doWork(): Result {
        // Without a URL the work fails permanently, and the version is only logged.
        val apkUrl = inputData.getString(KEY_APK_URL) ?: return Result.failure()
        val version = inputData.getString(KEY_VERSION).orEmpty()

        val apkFile = try {
            downloadApk(apkUrl)
        } catch (e: Exception) {
            Log.e(TAG, "Update download failed", e)
            // runAttemptCount starts at 0, so failures on attempts 0 and 1 retry, and the failure
            // at count 2 ends the work.
            return if (runAttemptCount < 2) Result.retry() else Result.failure()
        }

        return try {
            installApk(apkFile)
            Log.d(TAG, "Install session committed for $version")
            // Success means the session was committed; the installer reports the outcome later
            // through the callback.
            apkFile.delete()
            Result.success()
        } catch (e: Exception) {
            Log.e(TAG, "Silent install failed", e)
            apkFile.delete()
            Result.failure()
        }
    }

    @Throws(IOException::class)
    fun downloadApk(apkUrl: String): File {
        // Each run reuses one fixed file name, so a stale download is removed first.
        val outFile = File(applicationContext.cacheDir, "tfiber-update.apk")
        if (outFile.exists()) outFile.delete()

        val connection = (URL(apkUrl).openConnection() as HttpURLConnection).apply {
            connectTimeout = 15000
            readTimeout = 60000
        }

        try {
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IllegalStateException("APK download returned ${connection.responseCode}")
            }

            connection.inputStream.use { input ->
                outFile.outputStream().use { output ->
                    input.copyTo(output)
                }
            }
        } finally {
            connection.disconnect()
        }

        // A 200 response with no bytes counts as a failure, which doWork retries.
        if (outFile.length() <= 0L) {
            throw IllegalStateException("Downloaded APK is empty")
        }
        return outFile
    }

    @Throws(IOException::class)
    fun installApk(apkFile: File) {
        val context = applicationContext
        val installer = context.packageManager.packageInstaller
        val params = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL).apply {
            setAppPackageName(context.packageName)
        }

        val sessionId = installer.createSession(params)
        installer.openSession(sessionId).use { session ->
            session.openWrite("base.apk", 0, apkFile.length()).use { out ->
                apkFile.inputStream().use { input ->
                    input.copyTo(out)
                }
                session.fsync(out)
            }

            val receiverIntent = Intent(context, InstallResultReceiver::class.java).apply {
                setPackage(context.packageName)
                // The session id doubles as the request code, so FLAG_UPDATE_CURRENT never merges
                // the callbacks of different sessions.
                putExtra("session_id", sessionId)
            }

            val pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT or
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0)

            val callback = PendingIntent.getBroadcast(
                context,
                sessionId,
                receiverIntent,
                pendingFlags
            )

            // Reopen the main screen a few seconds after the install is committed.
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
            if (alarmManager != null) {
                val openMainIntent = Intent(context, MainActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                val openMainPending = PendingIntent.getActivity(
                    context,
                    1001,
                    openMainIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or
                        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0)
                )
                alarmManager.set(
                    AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + 4000,
                    openMainPending
                )
            }

            session.commit(callback.intentSender)
        }
    }

    companion object {
        /**
         * These keys must match the ones the enqueuing code puts in the input Data.
         */
        private const val TAG = "UpdateInstallWorker"
        private const val KEY_APK_URL = "apk_url"
        private const val KEY_VERSION = "version"
    }
}
