package persist

/** The state store edit's writer (put(value, key)) under the sync pipeline's name. */
typealias PrefsWriter = storage.Storage
