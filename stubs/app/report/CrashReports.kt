// Library names: the Facebook SDK's instrument reports as app.crash.CrashHandler and app.crash2.CrashReporter (its crash
// handler and crash shield, merged into the app) make them: a report of a throwable and its type
// (InstrumentData.Builder.build), saved for the SDK's next upload (submit/record = save); SdkFrames.v stands in for
// InstrumentUtility's private check of a stack frame from the SDK.
package app.report

import com.facebook.internal.instrument.InstrumentData

class CrashReport(private val data: InstrumentData) {
    fun submit() = data.save()

    fun record() = data.save()
}

fun Throwable.createCrashReport(type: InstrumentData.Type): CrashReport = CrashReport(InstrumentData.Builder.build(this, type))

object CrashReports {
    fun createCrashReport(e: Throwable?, type: InstrumentData.Type): CrashReport = CrashReport(InstrumentData.Builder.build(e, type))
}

object SdkFrames {
    fun v(element: StackTraceElement): Boolean =
        element.className.startsWith("com.facebook") || element.className.startsWith("com.meta")
}
