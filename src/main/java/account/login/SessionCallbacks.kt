package account.login

import login.HandlerHolder

/** What AccountManager.validateSession hands the server's word on a session token to. */
typealias TokenValidityCallback = (HandlerHolder) -> Unit

/** The end of a session call that also counts an "invalid_session" answer as done (delete account). */
typealias InvalidSessionCallback = (Boolean) -> Any?
