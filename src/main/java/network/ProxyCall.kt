/*
 * Delegates every Call operation to the wrapped call except enqueue, which wraps the callback in
 * an Anchor together with this proxy, and execute, which always throws, so only asynchronous use
 * works. clone wraps a clone of the delegate so copies stay proxied.
 */
package network

import app.util7.Anchor
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit的Call代理
 */
class ProxyCall<T>(val proxyCall: Call<T>) : Call<T> {
    override fun cancel() {
        proxyCall.cancel()
    }

    override fun enqueue(callback: Callback<T>) {
        @Suppress("UNCHECKED_CAST")
        proxyCall.enqueue(Anchor(9, callback, this) as Callback<T>)
    }

    override fun execute(): Response<T> {
        throw NotImplementedError()
    }

    override fun isCanceled(): Boolean = proxyCall.isCanceled

    override fun isExecuted(): Boolean = proxyCall.isExecuted

    override fun request(): Request = proxyCall.request()

    override fun timeout(): Timeout = proxyCall.timeout()

    override fun clone(): Call<T> {
        return ProxyCall(proxyCall.clone())
    }
}
