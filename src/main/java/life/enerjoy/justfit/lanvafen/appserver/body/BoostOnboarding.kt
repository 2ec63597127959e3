package life.enerjoy.justfit.lanvafen.appserver.body

import app.home.loader.StringRepository
import serialization.JsonName

/**
 * Both sections are nullable and default to null, so either may be absent.
 */
data class BoostOnboarding(
    @JsonName("welcome")
    val welcome: Welcome? = null,

    @JsonName("introduction")
    val introduction: Introduction? = null,
) {
    data class Welcome(
        @JsonName("redpart_desc")
        val redPartDesc: String? = null,

        @JsonName("blackpart_desc")
        val blackPartDesc: String? = null,

        @JsonName("image_url")
        val imageUrl: String? = null,
    )

    data class Introduction(
        @JsonName("redpart_desc")
        val redPartDesc: String? = null,

        @JsonName("blackpart_desc")
        val blackPartDesc: String? = null,

        @JsonName("video_url")
        val videoUrl: VideoUrl? = null,
    ) {
        data class VideoUrl(
            @JsonName("en")
            val en: String? = null,

            @JsonName("zh-Hant")
            val zhHant: String? = null,

            @JsonName("zh-Hans")
            val zhHans: String? = null,

            @JsonName("ja")
            val ja: String? = null,

            @JsonName("de")
            val de: String? = null,

            @JsonName("es")
            val es: String? = null,

            @JsonName("it")
            val it: String? = null,

            @JsonName("ko")
            val ko: String? = null,

            @JsonName("pt")
            val pt: String? = null,

            @JsonName("fr")
            val fr: String? = null,
        ) {
            /**
             * Picks by enum ordinal, so reordering or inserting language entries silently changes
             * which URL is returned. Ordinals 0, 1 and above 10 use en. An empty or missing URL
             * for the chosen language gives null and does not fall back to English.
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
