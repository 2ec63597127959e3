package adapter

import java.lang.reflect.Type
import network.ProxyCall
import retrofit2.Call
import retrofit2.CallAdapter

/**
 * Call adapter of network.HttpResultCallAdapterFactory: the service method's Call<T> is handed on
 * as a network.ProxyCall, which answers with an HttpResult instead of the raw Response.
 */
class ListenerHolder(private val resultType: Type) : CallAdapter<Any, Call<Any>> {
    override fun responseType(): Type = resultType

    override fun adapt(call: Call<Any>): Call<Any> = ProxyCall(call)
}
