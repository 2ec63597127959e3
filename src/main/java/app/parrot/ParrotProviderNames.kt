package app.parrot

import app.home.loader.StringRepository
import i18n.LocaleConfig

// The strings service's settings (config.AppConfig, StringRepository.provider; without one, StringRepository's fallback)
// under the names that the Parrot download and signing read: the files' base URL, client channel and version folder,
// the AES key and its version, the HMAC key and its version.

private fun LocaleConfig?.orFallback(): LocaleConfig = this ?: StringRepository.getProvider()

fun LocaleConfig?.baseUrl(): String = orFallback().getS3Url().orEmpty()

fun LocaleConfig?.channel(): String = orFallback().getClientId().orEmpty()

fun LocaleConfig?.region(): String = orFallback().getAppVersion().orEmpty()

fun LocaleConfig?.aesKey(): String = orFallback().getEncryptionKey().orEmpty()

fun LocaleConfig?.stcKey(): String = orFallback().getEncryptionVersion().orEmpty()

fun LocaleConfig?.hmacKey(): String = orFallback().getSignatureKey().orEmpty()

fun LocaleConfig?.signKey(): String = orFallback().getSignatureVersion().orEmpty()

/** The debug log's error line (Logger2.e) under the signing interceptor's name. */
fun app.util.Logger2.error(msg: String) = e(msg)

fun app.util.Logger2.error(msg: String, error: Throwable) = e("$msg\n${android.util.Log.getStackTraceString(error)}")

/** The ETag of a language's module file from its last download (the Parrot settings store); null before the first. */
fun app.settings.LanguageSettings.parrotEtag(language: String, module: String): String? =
    getPrefs().getString("ParrotEtag_${language}_$module", null)

fun app.settings.LanguageSettings.saveParrotEtag(language: String, module: String, eTag: String) =
    getPrefs().putString("ParrotEtag_${language}_$module", eTag)
