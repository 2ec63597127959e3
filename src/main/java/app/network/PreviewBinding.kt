package app.network

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The retrofit callback of AppUtilsKt.enqueueHttpCall (kind 25): hands [block] the body of the
 * answer (with the HttpResult call adapter, the HttpResult itself) or, on a failed call, an
 * ExceptionResult, on OkHttp's thread (as http.enqueueHttpCall does).
 */
class PreviewBinding(@JvmField val block: (Any?) -> Unit, @JvmField val kind: Int) : Callback<Any?> {
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        block(response.body())
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        block(network.ExceptionResult(t))
    }
}
