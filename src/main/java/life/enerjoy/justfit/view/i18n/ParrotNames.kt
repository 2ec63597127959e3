package life.enerjoy.justfit.view.i18n

import app.home.loader.StringRepository

/** Loads [key]'s Parrot text in the current language (stored, else fetched); the key's listeners get it (ParrotTextView). */
suspend fun parrotLoad(key: String) = StringRepository.loadContent(key, StringRepository.getCurrentLanguage())
