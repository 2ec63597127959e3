package flags

/** Which SDK the workout start uses (MultiStateSuspendLambda kind 0): the default one unless [alternate] is set. */
object SdkSwitch {
    @JvmStatic
    @Volatile
    var alternate = false

    @JvmStatic
    fun useAlternate(): Boolean = alternate
}
