/*
 * OkHttp interceptor that logs each exchange through a new HttpLoggingInterceptor writing into a
 * buffer. It passes the buffered text to logSink after the call returns. A LogLevel request header
 * picks the level for one call; without it, the shared volatile level applies. install adds a
 * log-printer hook to Defaults' adapters, and only when verbose is true.
 */
package app.config3

import app.defaults.Defaults
import app.defaults.LogPrinter
import com.google.firebase.messaging.m_2
import com.google.gson.internal.a_2
import app.encoding.ParamEncoding
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

object LoggingInterceptor : Interceptor {
    val logSink = a_2(28)
    var enabled = false
    @Volatile
    var level = HttpLoggingInterceptor.Level.BODY
    fun install(verbose: Boolean) {
        // enabled turns every call after the first install into a no-op.
        if (!verbose || enabled) return
        enabled = true

        val builder = LogPrinter().apply {
            depth = 1; tag = "HttpLog"
            if (sink == null) sink = ParamEncoding()
        }
        // The hook gets its own copy of the configured printer
        val printer = LogPrinter().apply {
            depth = builder.depth; sink = builder.sink; tag = builder.tag
        }
        val sink = LogPrinterHook(verbose, printer)
        (Defaults.instance.adapters as ArrayList<Any>).add(sink)
    }
    override fun intercept(chain: Interceptor.Chain): Response {
        val buf = StringBuilder()
        val interceptor = HttpLoggingInterceptor(m_2(buf, 21))
        val requestLevel = chain.request().header("LogLevel")
        // The header match ignores case, and an unknown value such as "full" falls back to level.
        val finalLevel = if (requestLevel != null) when {
            requestLevel.equals("NONE", ignoreCase = true) -> HttpLoggingInterceptor.Level.NONE
            requestLevel.equals("BASIC", ignoreCase = true) -> HttpLoggingInterceptor.Level.BASIC
            requestLevel.equals("HEADERS", ignoreCase = true) -> HttpLoggingInterceptor.Level.HEADERS
            requestLevel.equals("BODY", ignoreCase = true) -> HttpLoggingInterceptor.Level.BODY
            else -> this.level
        } else {
            this.level
        }
        interceptor.level = finalLevel
        val result = interceptor.intercept(chain)
        // The buffered text reaches logSink only after the response returns; nothing is sent when
        // intercept throws.
        logSink.b(buf.toString())
        return result
    }
}
