// Library names: OkHttp's URL and request builders as compiled code reaches them (app.network3.AnalyticsParamsInterceptor,
// `import okhttp3.builder.*`): HttpUrl.Builder b = setQueryParameter, a = addQueryParameter; Request.Builder b = header.
package okhttp3.builder

import okhttp3.HttpUrl
import okhttp3.Request

fun HttpUrl.Builder.b(name: String, value: String?): HttpUrl.Builder = setQueryParameter(name, value)

fun HttpUrl.Builder.a(name: String, value: String?): HttpUrl.Builder = addQueryParameter(name, value)

fun Request.Builder.b(name: String, value: String): Request.Builder = header(name, value)
