package settings

/** The SDK bootstrap's name for the SDK's session store (import and sync switches, the sync record). */
typealias ColorBuilder = app.session.SessionStore
