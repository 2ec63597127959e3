package life.enerjoy.parrot.ui

import app.home.loader.StringRepository

// The Parrot strings' memory cache and one-key load, as ParrotTextView reads them.

/** The cached string of [key]; null when none is cached. */
fun StringRepository.getCached(key: String): String? = getCachedValue(key)

/** Loads [key]'s string in the current language (stored, else fetched); its listeners get it. */
suspend fun StringRepository.query(key: String) = loadContent(key, getCurrentLanguage())
