package i18n

import locale.Language

/**
 * LocaleConfig under the names that app.workout.review.ValueHolder (StringRepository's fallback
 * provider, ValueHolder(18)) implements: the two URLs are the strings service's API and file
 * servers, the six texts its keys, versions and client id, language() the default language.
 */
interface LanguageConfig : LocaleConfig {
    fun primaryUrl(): String
    fun secondaryUrl(): String
    fun headerText(): String
    fun titleText(): String
    fun messageText(): String
    fun confirmText(): String
    fun cancelText(): String
    fun footerText(): String
    fun language(): Language
    fun supportedLanguages(): List<Language>

    override fun getApiUrl(): String? = primaryUrl()
    override fun getS3Url(): String? = secondaryUrl()
    override fun getSignatureKey(): String? = headerText()
    override fun getSignatureVersion(): String? = titleText()
    override fun getEncryptionKey(): String? = messageText()
    override fun getEncryptionVersion(): String? = confirmText()
    override fun getAppVersion(): String? = cancelText()
    override fun getClientId(): String? = footerText()
    override fun getSupportedLanguages(): List<Language> = supportedLanguages()
    override fun getDefaultLanguage(): Language = language()
}
