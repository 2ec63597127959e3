package app.util7

import network.ExceptionResult
import network.ServerErrorResult
import network.SuccessResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * One class for several call sites; [kind] picks what it does (this file holds
 * kind 9).
 *
 * Kind 9: the Retrofit callback of network.ProxyCall. [first] is the caller's callback and
 * [second] the ProxyCall; every outcome reaches the caller as a successful Response whose body is
 * the HttpResult: SuccessResult for a 2xx answer, ServerErrorResult for any other answer,
 * ExceptionResult when the call failed.
 *
 * Kind 27: a node of a text field's undo/redo list (app.main.actions.MainLambda kinds 45/46): [next]
 * is the older node ([first]), [value] the field's value that it holds ([second]).
 */
class Anchor(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Callback<Any?> {
    val next: Any? get() = first
    val value: Any? get() = second

    /** Kind 17 (ServiceBootstrap's entry import): the bootstrap whose entries are imported ([first]) and its sender ([second]). */
    val bootstrap: Any? get() = first
    val listener: Any? get() = second

    /** As Media3's audio event dispatcher (ValueHolder's onAudioSinkError): the handler events are posted to ([first]). */
    val handler: Any? get() = first

    @Suppress("UNCHECKED_CAST")
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        when (kind) {
            9 -> {
                val callback = first as Callback<Any?>
                val result = if (response.isSuccessful) SuccessResult(response) else ServerErrorResult(response)
                callback.onResponse(second as Call<Any?>, Response.success(result))
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFailure(call: Call<Any?>, throwable: Throwable) {
        when (kind) {
            9 -> {
                val callback = first as Callback<Any?>
                callback.onResponse(second as Call<Any?>, Response.success(ExceptionResult(throwable)))
            }
        }
    }
}
