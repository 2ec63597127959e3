package http

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Enqueues the call and hands [httpResponseBlock] the body of its answer: with the HttpResult call
 * adapter that is the HttpResult itself (success, server error or exception), on OkHttp's thread.
 */
@Suppress("UNCHECKED_CAST")
fun Call<*>.enqueueHttpCall(httpResponseBlock: (Any?) -> Unit) {
    (this as Call<Any?>).enqueue(object : Callback<Any?> {
        override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
            httpResponseBlock(response.body())
        }

        override fun onFailure(call: Call<Any?>, t: Throwable) {
            httpResponseBlock(network.ExceptionResult(t))
        }
    })
}
