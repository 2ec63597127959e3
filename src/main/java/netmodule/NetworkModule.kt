package netmodule

import app.config3.LoggingInterceptor
import app.util.Logger2

/** The network module's shared HTTP log interceptor, made when first used (Logger2's). */
object NetworkModule {
    val loggingInterceptor: Lazy<LoggingInterceptor> get() = Logger2.interceptor
}
