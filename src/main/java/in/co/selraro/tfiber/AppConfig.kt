/*
 * Gson mapping of the remote configuration JSON, with each snake_case key bound to a property.
 */
package `in`.co.selraro.tfiber

import com.google.gson.annotations.SerializedName

/**
 * Gson skips Kotlin constructors here, so a missing key leaves even a non-null property null.
 */
data class AppConfig(
    @SerializedName("channel_type") val channelType: String,
    @SerializedName("channel_url") val channelUrl: String,
    @SerializedName("banners") val banners: List<String>,
    @SerializedName("videoon") val videoOn: Boolean,
    @SerializedName("video_urls") val videoUrls: List<String>,
    @SerializedName("app_version") val appVersion: String? = null,
    @SerializedName("app_apk_url") val appApkUrl: String? = null,
    @SerializedName("app_update_notes") val appUpdateNotes: String? = null
)
