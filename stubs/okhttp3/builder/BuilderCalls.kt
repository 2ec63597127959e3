// Library names: OkHttp's client builder as compiled code reaches it (app.network4.ApiClient, `import okhttp3.builder.*`):
// d = networkInterceptors(), a = addInterceptor, b(seconds) = the connect, read and write timeouts (as the
// call site, "timeout config", uses it), OkHttpClient(builder) = builder.build() (the library's constructor is internal).
package okhttp3.builder

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient

val OkHttpClient.Builder.d: MutableList<Interceptor>
    get() = networkInterceptors()

fun OkHttpClient.Builder.a(interceptor: Interceptor): OkHttpClient.Builder = addInterceptor(interceptor)

fun OkHttpClient.Builder.b(seconds: Long): OkHttpClient.Builder =
    connectTimeout(seconds, TimeUnit.SECONDS).readTimeout(seconds, TimeUnit.SECONDS).writeTimeout(seconds, TimeUnit.SECONDS)

fun OkHttpClient(builder: OkHttpClient.Builder): OkHttpClient = builder.build()
