package common

import app.network3.RetrofitCallWrapper
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * A merged class: [kind] selects what it is. Kind 10 (CallDelegatingAdapterFactory) is the call
 * adapter of a method that returns Call: [first] the next adapter, [second] the Retrofit, [third]
 * the method's annotations; the call is wrapped in a RetrofitCallWrapper before the next adapter
 * adapts it.
 */
class DefaultConfig(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : CallAdapter<Any, Any> {
    override fun responseType(): Type = (first as CallAdapter<*, *>).responseType()

    override fun adapt(call: Call<Any>): Any {
        val next = first as CallAdapter<Any, Any>
        return next.adapt(RetrofitCallWrapper(call, second as Retrofit, next, third as Array<Annotation>))
    }
}
