package app.dispatch3

import fr.KeyValueStore

/** A test-solution SDK login: its id. */
class LoginAccount(@JvmField val id: String)

/**
 * The test-solution SDK's signed-in login, whose per-login stores ThunkDispatcher kinds 7-10 and 15 open: the
 * "id_login" that TestSolutionProvider keeps in the SDK's "ts_base.options" (null, or empty, while none is signed in).
 */
val account: LoginAccount?
    get() = (KeyValueStore("ts_base.options").get(String::class.java, "id_login") as String?)
        ?.takeIf { it.isNotEmpty() }
        ?.let { LoginAccount(it) }
