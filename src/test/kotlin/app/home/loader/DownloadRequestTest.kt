/*
 * Checks that DownloadRequest.fromLocale maps a locale to a supported language. zh-TW, or the Hant
 * script even with region CN, gives traditional Chinese, zh-CN gives simplified, Germany gives
 * German, and Swedish falls back to English.
 */
package app.home.loader

import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test

class DownloadRequestTest {

    @Test
    fun systemLocaleMapsToASupportedLanguageWithChineseScriptsApart() {
        assertEquals(DownloadRequest.ChineseTraditional, DownloadRequest.fromLocale(Locale.forLanguageTag("zh-TW")))
        assertEquals(DownloadRequest.ChineseTraditional, DownloadRequest.fromLocale(Locale.forLanguageTag("zh-Hant-CN")))
        assertEquals(DownloadRequest.Chinese, DownloadRequest.fromLocale(Locale.forLanguageTag("zh-CN")))
        assertEquals(DownloadRequest.German, DownloadRequest.fromLocale(Locale.GERMANY))
        assertEquals(DownloadRequest.English, DownloadRequest.fromLocale(Locale.forLanguageTag("sv-SE")))
        assertEquals(Locale.JAPANESE.language, DownloadRequest.Japanese.localeInfo().toLocale().language)
    }
}
