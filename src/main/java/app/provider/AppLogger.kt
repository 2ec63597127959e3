package app.provider

import app.util.Logger2

/** The loggers that the attribution, remote-config and session code write to. */
object AppLogger {
    @JvmField val logger = Logger2("App")

    private val tagLogger = Logger2("Session")

    @JvmStatic fun getTagLogger(): Logger2 = tagLogger

    /** The HTTP log interceptor that the remote-config client adds (Logger2's). */
    @JvmStatic val loggingInterceptor: app.config3.LoggingInterceptor get() = Logger2.interceptor.value
}
