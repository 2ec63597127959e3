package app.home.loader

import android.content.res.Resources
import java.util.Locale

/**
 * The languages that the app offers. FollowSystem uses the system's language when it is one of
 * these, English otherwise.
 */
enum class DownloadRequest(val code: String, val displayName: String, val localeTag: String?) {
    FollowSystem("system", "Follow System", null),
    English("en", "English", "en"),
    Chinese("zh-Hans", "简体中文", "zh-CN"),
    ChineseTraditional("zh-Hant", "繁體中文", "zh-TW"),
    German("de", "Deutsch", "de"),
    Japanese("ja", "日本語", "ja"),
    Korean("ko", "한국어", "ko"),
    Italian("it", "Italiano", "it"),
    Spanish("es", "Español", "es"),
    Portuguese("pt", "Português", "pt"),
    French("fr", "Français", "fr");

    /** The language in use: this one, or for FollowSystem the system's. */
    val language: DownloadRequest
        get() = if (this != FollowSystem) this else fromLocale(systemLocale())

    /** The language whose strings are shown. */
    fun stringsLanguage(): DownloadRequest = language

    fun localeInfo(): LanguageInfo = LanguageInfo(language.code, locale())

    fun settings(): LanguageInfo = localeInfo()

    fun get(): LanguageInfo = localeInfo()

    /** The locale to apply: the system's own for FollowSystem. */
    fun locale(): Locale = localeTag?.let { Locale.forLanguageTag(it) } ?: systemLocale()

    class LanguageInfo(val language: String, val locale: Locale) {
        fun toLocale(): Locale = locale
    }

    companion object {
        fun systemLocale(): Locale = Resources.getSystem().configuration.locales[0] ?: Locale.getDefault()

        /** The supported language of a locale; Chinese is told apart by script or region. */
        fun fromLocale(locale: Locale): DownloadRequest {
            if (locale.language == "zh") {
                val traditional = locale.script == "Hant" ||
                    (locale.script.isEmpty() && locale.country in setOf("TW", "HK", "MO"))
                return if (traditional) ChineseTraditional else Chinese
            }
            return entries.firstOrNull { it.localeTag == locale.language } ?: English
        }
    }
}
