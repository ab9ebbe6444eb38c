/*
 * Fetches the app's JSON configuration over HTTP and parses it with Gson into an AppConfig. The
 * URL comes from the tfiber.config.url system property, or a built-in default. It returns null
 * instead of throwing on any failure.
 */
package app.ui

import android.util.Log
import com.google.gson.Gson
import `in`.co.selraro.tfiber.AppConfig
import java.net.HttpURLConnection
import java.net.URL

fun ConfigFetcher(): AppConfig? {
    val connection = (URL(System.getProperty("tfiber.config.url", "https://config.example/app/default.php")).openConnection() as HttpURLConnection).apply {
        connectTimeout = 10000
        readTimeout = 10000
    }
    return try {
        // Any status other than 200 gives null, and the finally block still disconnects.
        if (connection.responseCode != HttpURLConnection.HTTP_OK) {
            Log.e("UpdateManager", "Config fetch returned ${connection.responseCode}")
            return null
        }

        val body = connection.inputStream.bufferedReader().readText()
        Gson().fromJson(body, AppConfig::class.java)
    } catch (e: Exception) {
        Log.e("UpdateManager", "Failed to fetch config", e)
        null
    } finally {
        connection.disconnect()
    }
}
