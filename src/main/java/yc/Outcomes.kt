package yc

/** app.dispatch5.DispatchingSuspendLambda kind 20's outcome when no request yielded a result. */
class a_2 private constructor() {
    companion object {
        @JvmField
        val a = a_2()
    }
}

/** app.dispatch5.DispatchingSuspendLambda kind 20's outcome: the requests' non-null results. */
class c_2(@JvmField val results: List<Any>)
