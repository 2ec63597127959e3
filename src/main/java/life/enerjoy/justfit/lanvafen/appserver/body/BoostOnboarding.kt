/*
 * Gson-mapped onboarding content with optional welcome and introduction sections, each split into
 * a red-part and black-part description plus media. The introduction's video links are stored per
 * language code, and getLocalized picks one from the app's current language.
 */
package life.enerjoy.justfit.lanvafen.appserver.body

import app.home.loader.StringRepository
import com.google.gson.annotations.SerializedName

data class BoostOnboarding(
    @SerializedName("welcome")
    val welcome: Welcome? = null,

    @SerializedName("introduction")
    val introduction: Introduction? = null,
) {
    data class Welcome(
        @SerializedName("redpart_desc")
        val redPartDesc: String? = null,

        @SerializedName("blackpart_desc")
        val blackPartDesc: String? = null,

        @SerializedName("image_url")
        val imageUrl: String? = null,
    )

    data class Introduction(
        @SerializedName("redpart_desc")
        val redPartDesc: String? = null,

        @SerializedName("blackpart_desc")
        val blackPartDesc: String? = null,

        @SerializedName("video_url")
        val videoUrl: VideoUrl? = null,
    ) {
        data class VideoUrl(
            @SerializedName("en")
            val en: String? = null,

            @SerializedName("zh-Hant")
            val zhHant: String? = null,

            @SerializedName("zh-Hans")
            val zhHans: String? = null,

            @SerializedName("ja")
            val ja: String? = null,

            @SerializedName("de")
            val de: String? = null,

            @SerializedName("es")
            val es: String? = null,

            @SerializedName("it")
            val it: String? = null,

            @SerializedName("ko")
            val ko: String? = null,

            @SerializedName("pt")
            val pt: String? = null,

            @SerializedName("fr")
            val fr: String? = null,
        ) {
            /**
             * Maps the ordinal of StringRepository's current language straight to a field: ordinal
             * 2 gives zhHans, 5 gives ja, 10 gives fr, and any other ordinal gives en. Reordering
             * that enum would therefore change which video is chosen. takeUnless runs only on the
             * field that was picked, so an empty or missing zhHans returns null and does not fall
             * back to en. Callers must handle null.
             */
            fun getLocalized(): String? {
                // 按当前语言枚举的序号选择对应的视频地址，其余情况使用英文
                return when (StringRepository.getCurrentLanguage().ordinal) {
                    2 -> zhHans
                    3 -> zhHant
                    4 -> de
                    5 -> ja
                    6 -> ko
                    7 -> it
                    8 -> es
                    9 -> pt
                    10 -> fr
                    else -> en
                }.takeUnless { it.isNullOrEmpty() }
            }
        }
    }
}
