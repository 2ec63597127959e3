package prefs

/** DeviceInfoReporter's name for the session edit's value writer (put(value, key)). */
typealias Storage = storage.Storage
