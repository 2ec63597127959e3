package prefstore

/** The prompt storage's preference store (ThunkDispatcher 24/25: the "promptShown" flag), as TrustpilotEligibilityChecker reads it. */
typealias PrefStore = app.preferences.SharedPrefs
