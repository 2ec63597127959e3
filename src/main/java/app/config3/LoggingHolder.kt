package app.config3

import app.util.Logger2

/** The HTTP log interceptor (LoggingInterceptor) as LazyProvider's Retrofit client adds it: Logger2's lazy of it. */
object LoggingHolder {
    @JvmField
    val loggingInterceptor: Lazy<LoggingInterceptor> = Logger2.interceptor
}
