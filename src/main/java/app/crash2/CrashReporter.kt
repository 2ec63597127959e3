/*
 * recordThrowable fills the weak set that isRecorded reads, so entries drop out once their objects
 * are garbage-collected, and nothing is added while enabled is false.
 */
package app.crash2

import android.support.v4.media.session.ThrowableAnalyzer
import com.facebook.internal.instrument.InstrumentData
import app.report.CrashReports.createCrashReport
import app.settings.Checks
import java.util.Collections
import java.util.WeakHashMap

/**
 * Weakly remembers the objects whose code threw and, when reporting is allowed, reports the throwable.
 */
object CrashReporter {
  @JvmField
  var enabled = false

  @JvmField
  val reported: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

  @JvmStatic
  fun recordThrowable(e: Throwable?, o: Any) {
    if (!enabled) return
    // The object is remembered before the reporting check, so isRecorded still finds it when
    // reporting is off.
    reported.add(o)
    if (!Checks.isReportingEnabled()) return
    ThrowableAnalyzer.analyze(e)
    createCrashReport(e, InstrumentData.Type.CrashShield).record()
  }

  @JvmStatic
  fun isRecorded(o: Any): Boolean {
    return reported.contains(o)
  }
}
