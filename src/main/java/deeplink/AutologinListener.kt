package deeplink

/** A sign-in page's interest in the auto-login by link: told when it went through or failed. */
interface AutologinListener {
    fun onAutoLoginSuccess()

    fun onAutoLoginFail()
}
