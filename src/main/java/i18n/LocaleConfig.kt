package i18n

import app.home.loader.DownloadRequest

/**
 * The strings service's settings and the app's languages (config.AppConfig gives them):
 * StringRepository's provider.
 */
interface LocaleConfig {
    fun getApiUrl(): String?
    fun getSignatureKey(): String?
    fun getSignatureVersion(): String?
    fun getS3Url(): String?
    fun getEncryptionKey(): String?
    fun getEncryptionVersion(): String?
    fun getAppVersion(): String?
    fun getClientId(): String?
    fun getSupportedLanguages(): List<DownloadRequest>
    fun getDefaultLanguage(): DownloadRequest
}
