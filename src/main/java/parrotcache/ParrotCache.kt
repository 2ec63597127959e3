package parrotcache

import app.home.loader.StringRepository

/** The cached Parrot text of [key] (StringRepository's memory cache); null when none is cached. */
fun parrotTextFor(key: String): String? = StringRepository.getCachedValue(key)
