// Stands in for a library's result hand-off (which library is not known from the code): a payload waiting for its
// callback; DispatchRunnable kind 17 hands it on, mapped by ResultMapper, on the thread that runs it.
package app.requests

class ResultDelivery(@JvmField val callback: ResultCallback, @JvmField val payload: Any?)

fun interface ResultCallback {
    fun onResult(result: Any?)
}

/** The payload as the callback takes it: the payload itself (the code names no other form). */
object ResultMapper {
    @JvmStatic fun map(payload: Any?): Any? = payload
}
