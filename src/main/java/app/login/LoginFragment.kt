package app.login

/**
 * Whether the login page is showing (the language restart in app.database.dao.MultiCaseLambda checks it):
 * SignInFragment sets [isActive] while it is started.
 */
object LoginFragment {
    @JvmStatic
    var isActive: Boolean = false
}
