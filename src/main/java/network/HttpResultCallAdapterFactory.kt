/*
 * Supplies an adapter only for methods returning Call<HttpResult<X>>; for any other return type it
 * returns null so Retrofit asks the next factory. The inner type X, for example User in
 * Call<HttpResult<User>>, is handed to ListenerHolder.
 */
package network

import adapter.ListenerHolder
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import life.enerjoy.core.http.HttpResult
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Call适配处理
 */
class HttpResultCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java) {
            return null
        }

        val callType = getParameterUpperBound(0, returnType as ParameterizedType)

        if (getRawType(callType) != HttpResult::class.java) {
            return null
        }

        val resultType = getParameterUpperBound(0, callType as ParameterizedType)!!

        return ListenerHolder(resultType)
    }
}
