package session

/** The session controller's and the registry's name for the SDK's session store. */
typealias SessionStore = app.session.SessionStore
