/*
 * Retrofit call-adapter factory that fetches the next adapter for the same return type. When that
 * type's raw class is Call, the adapter is handed to DefaultConfig with the Retrofit instance, the
 * annotations and 10; any other type gets the next adapter unchanged.
 */
package app.network3

import common.DefaultConfig
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.Type

class CallDelegatingAdapterFactory : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // nextCallAdapter skips this factory, so asking for an adapter does not loop back here.
        val wrapped = retrofit.nextCallAdapter(this, returnType, annotations) as CallAdapter<Any, Call<*>>

        return when (getRawType(returnType) == Call::class.java) {
            true -> DefaultConfig(wrapped, retrofit, annotations, 10)
            else -> wrapped
        }
    }
}
