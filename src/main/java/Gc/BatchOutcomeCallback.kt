package Gc

/** The outcome callback of app.dispatch5.DispatchingSuspendLambda kind 20 (yc.a_2.a when nothing came back, else yc.c_2). */
fun interface BatchOutcomeCallback {
    fun invoke(outcome: Any?)
}
