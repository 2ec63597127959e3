package app.text

import app.ui2.StringResources

/** The localized string named [prefix] + [key] (an i18n prefix such as HelpSections' sections use), empty when there is none. */
fun localizedText(prefix: String, key: String): String = StringResources.getOrDefault(prefix + key, "")
