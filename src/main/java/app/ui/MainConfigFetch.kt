/*
 * Reads the config and then switches to the main thread. It invokes BannerLoader with the config,
 * or ChannelLoader if fetching or parsing threw.
 */
@file:JvmName("MainConfigFetch")

package app.ui

import android.util.Log
import com.google.gson.Gson
import `in`.co.selraro.tfiber.AppConfig
import `in`.co.selraro.tfiber.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL

suspend fun MainConfigFetch(activity: MainActivity) {
    try {
        // The HTTP status is not checked here, so an error status reaches the catch as an
        // exception thrown by openStream.
        val config = URL(System.getProperty("tfiber.config.url", "https://config.example/app/default.php")).openStream().use {
            // String(bytes) decodes with the platform default charset.
            val json = String(it.readBytes())
            // For an empty body Gson returns null, which goes to BannerLoader instead of to the
            // fallback branch.
            Gson().fromJson(json, AppConfig::class.java)
        }

        withContext(Dispatchers.Main) {
            app.ui.BannerLoader(activity, config, null).invoke(this, null)
        }
    } catch (e: Exception) {
        Log.e("MainActivity", "Failed to fetch or parse config", e)

        withContext(Dispatchers.Main) {
            app.ui.ChannelLoader(activity, null).invoke(this, null)
        }
    }
}
