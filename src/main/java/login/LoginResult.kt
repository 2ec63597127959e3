package login

/** The session token's status under the name SwitchingFunction1 kind 23 reads (ordinal 0 VALID, 1 INVALID). */
typealias LoginResult = HandlerHolder
