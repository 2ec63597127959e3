/*
 * Reports an uncaught exception at most once, and only if some frame in its cause chain makes
 * c_2.v return true; it then always passes the exception on to the wrapped default handler. The
 * handler adds reporting only and never swallows the exception.
 */
package app.crash

import app.debug.LogSink
import app.report.createCrashReport
import com.facebook.internal.instrument.InstrumentData
import app.report.SdkFrames as c_2

class CrashHandler(private val defaultHandler: Thread.UncaughtExceptionHandler?) :
    Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable) {
        if (e != null) {
            // Walk the cause chain and report once as soon as any stack frame matches.
            var current: Throwable? = e
            var previous: Throwable? = null
            // The current !== previous check stops a throwable whose cause is itself. The labelled
            // break ends both loops, so the first matching frame produces at most one submitted
            // report.
            Loop1@ while (current != null && current !== previous) {
                for (element in current.stackTrace) {
                    if (c_2.v(element)) {
                        android.support.v4.media.session.a_2.k(e)
                        val report = e.createCrashReport(InstrumentData.Type.CrashReport)
                        report.submit()
                        break@Loop1
                    }
                }
                previous = current
                current = current.cause
            }
        }
        // This runs whether or not a report was sent; when defaultHandler is null nothing further
        // happens.
        defaultHandler?.uncaughtException(t, e)
    }

    companion object {
        val threadFactory: LogSink = LogSink(21)
        var instance: CrashHandler? = null
    }
}
