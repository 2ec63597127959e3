package app.util

import android.os.Bundle
import android.util.Log
import app.config3.LoggingInterceptor
import app.config3.TagLogger

/**
 * The app's debug log: each call writes one line to logcat under this logger's tag, and only while
 * [TagLogger.enabled] is on. The companion holds the shared loggers and the tag-first shortcuts.
 */
class Logger2(val tag: String = DEFAULT_TAG) {
    fun d(msg: Any?) = write(Log.DEBUG, tag, msg)
    fun d(source: Any, msg: Any?) = write(Log.DEBUG, tagOf(source), msg)
    fun i(source: Any, msg: Any?) = write(Log.INFO, tagOf(source), msg)
    fun e(msg: Any?) = write(Log.ERROR, tag, msg)
    fun debug(msg: Any?) = write(Log.DEBUG, tag, msg)
    fun log(msg: Any?) = write(Log.DEBUG, tag, msg)
    fun log(tag: String, msg: Any?) = write(Log.DEBUG, tag, msg)

    /** A logger that writes under [subTag], below this one's tag. */
    fun tag(subTag: String) = Logger2("$tag/$subTag")

    companion object {
        const val DEFAULT_TAG = "JustFit"

        @JvmField val instance = Logger2()
        @JvmField val INSTANCE = instance
        @JvmField val logger = instance
        @JvmField val action = Logger2("Action")
        @JvmField val tagLogger = TagLogger(DEFAULT_TAG)
        @JvmField val subTag = tagLogger

        @JvmStatic val enabled: Boolean get() = TagLogger.enabled

        /** The HTTP log interceptor that the app's clients add (NetworkModule, network4.ApiClient). */
        @JvmField val interceptor: Lazy<LoggingInterceptor> = lazy { LoggingInterceptor }
        @JvmField val interceptorLazy: Lazy<LoggingInterceptor> = interceptor

        @JvmStatic fun log(msg: String = "") = write(Log.DEBUG, DEFAULT_TAG, msg)
        @JvmStatic fun log(error: Throwable) = write(Log.ERROR, DEFAULT_TAG, Log.getStackTraceString(error))
        /**
         * The Facebook SDK's log (com.facebook.internal.Logger) as its merged code calls it through this name
         * (app.util11.CapiTransformer): written only while the SDK has the behavior switched on.
         */
        @JvmStatic fun log(behavior: com.facebook.LoggingBehavior, tag: String, format: String, vararg args: Any) =
            com.facebook.internal.Logger.log(behavior, tag, format, *args)
        @JvmStatic fun d(msg: String) = write(Log.DEBUG, DEFAULT_TAG, msg)
        @JvmStatic fun d(tag: String, msg: String) = write(Log.DEBUG, tag, msg)
        @JvmStatic fun d(msg: () -> String) { if (enabled) write(Log.DEBUG, DEFAULT_TAG, msg()) }
        @JvmStatic fun i(tag: String, msg: String) = write(Log.INFO, tag, msg)
        @JvmStatic fun w(msg: String) = write(Log.WARN, DEFAULT_TAG, msg)
        @JvmStatic fun w(tag: String, msg: String) = write(Log.WARN, tag, msg)
        @JvmStatic fun w(msg: () -> String) { if (enabled) write(Log.WARN, DEFAULT_TAG, msg()) }
        @JvmStatic fun e(msg: String) = write(Log.ERROR, DEFAULT_TAG, msg)
        @JvmStatic fun e(tag: String, msg: String) = write(Log.ERROR, tag, msg)
        @JvmStatic fun debug(msg: String) = write(Log.DEBUG, DEFAULT_TAG, msg)
        @JvmStatic fun error(msg: String) = write(Log.ERROR, DEFAULT_TAG, msg)

        /** An app event meant for Facebook's event log; written here with its parameters. */
        @JvmStatic fun logFacebook(event: String, params: Bundle?) =
            write(Log.INFO, "Facebook", if (params == null) event else "$event $params")

        private fun tagOf(source: Any) = source as? String ?: source.javaClass.simpleName

        private fun write(priority: Int, tag: String, msg: Any?) {
            if (enabled) Log.println(priority, tag, msg.toString())
        }
    }
}
