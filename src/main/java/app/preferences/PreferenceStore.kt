package app.preferences

/** The workout sync view model's name for the SDK's tracker entry store. */
typealias PreferenceStore = preferences.PreferenceStore
