// Library names: Compose's LocaleList (locales = its localeList) and Locale (javaLocale: the platform locale of its
// language tag), and the current locale list (LocaleSource.provider.current() = LocaleList.current), as the text
// classifier session (app.ui.selection.TextClassifierSession, a copy of compose-foundation's) reads them.
package app.text.intl

import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList

val LocaleList.locales: List<Locale> get() = localeList

val Locale.javaLocale: java.util.Locale get() = java.util.Locale.forLanguageTag(toLanguageTag())

object LocaleSource {
    val provider = Provider()

    class Provider {
        fun current(): LocaleList = LocaleList.current
    }
}
