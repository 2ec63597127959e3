/*
 * Builds one OkHttpClient when the class is constructed, from a builder set up with the shared
 * logging interceptor, an ApiHeaders made from the given ParamEncoding, and a value of 10.
 * create() then builds Retrofit services over that client, using Gson conversion and
 * HttpResultCallAdapterFactory.
 */
package app.network4

import app.util.Logger2
import app.encoding.ParamEncoding
import okhttp3.OkHttpClient
import okhttp3.builder.OkHttpClient
import okhttp3.builder.a
import okhttp3.builder.b
import okhttp3.builder.d
import app.config3.LoggingInterceptor
import app.network2.ApiHeaders

class ApiClient(paramEncoding: ParamEncoding) {

    val client: OkHttpClient

    init {
        val builder = OkHttpClient.Builder()

        // 日志拦截器
        builder.d.add(Logger2.interceptorLazy.value as LoggingInterceptor)

        // 请求拦截器
        builder.a(ApiHeaders(paramEncoding))

        // 超时配置
        builder.b(10L)

        // client is set only here, so every service returned by create() shares this
        // configuration; create() builds a new Retrofit on each call.
        client = OkHttpClient(builder)
    }

    /** A Retrofit service on the app server (ApiClient.baseUrl()) over this client. */
    fun <T> create(service: Class<T>): T = retrofit2.Retrofit.Builder()
        .baseUrl(app.api.ApiClient.baseUrl())
        .client(client)
        .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
        .addCallAdapterFactory(network.HttpResultCallAdapterFactory())
        .build()
        .create(service)
}
