package loginresult

/**
 * How the work after a sign-in (LoginConfig.loadUserProfile) ended; LoginViewModel branches on the
 * ordinal: the login goes on, fails, or is cancelled.
 */
enum class SelectorRootLambda { Success, Fail, Cancel }
