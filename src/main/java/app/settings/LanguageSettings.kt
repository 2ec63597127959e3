package app.settings

import app.home.loader.StringRepository
import app.preferences.PrefsHolder
import app.preferences.SharedPrefs
import app.preferences.delegates.stringPreference

object LanguageSettings : PrefsHolder {
    override fun getPrefs(): SharedPrefs = SharedPrefs.named("Parrot")

    /**
     * Falls back to the provider's default language code when nothing has been stored yet; a
     * language change stores the chosen code here.
     */
    var selectedLanguage: String by stringPreference("LanguageUserSelected", StringRepository.getProvider().getDefaultLanguage().code)
}
