package callback

/** The answer to a dialog request that may be turned down (ResourceHolder's rate-alert kinds): shown, or not shown. */
interface ResultCallback {
    fun onSuccess()

    fun onFailure()
}
