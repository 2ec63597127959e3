package app.settings

import app.home.loader.StringRepository
import app.preferences.PrefsHolder
import app.preferences.SharedPrefs
import app.preferences.delegates.stringPreference

object LanguageSettings : PrefsHolder {
    override fun getPrefs(): SharedPrefs = SharedPrefs.named("Parrot")

    /**
     * Falls back to the provider's default language code when nothing has been stored yet.
     */
    val selectedLanguage: String by stringPreference("LanguageUserSelected", StringRepository.getProvider().defaultLanguage().code)
}
