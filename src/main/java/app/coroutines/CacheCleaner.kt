package app.coroutines

/** The cache holder that app.db.query.DispatchFunction kind 6 cleans: cache.CacheCleaner. */
typealias CacheCleaner = cache.CacheCleaner
