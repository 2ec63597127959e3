// Stand-in for merged library lambdas under the short name A3.d_2(kind). Kind 15 (app.window.MultiHolder's
// request monitor): every request done, the combined value is null. Kinds 25-27 are the Facebook SDK's instrument
// feature callbacks (app.workout.review.PlayerCallback kind 12): enabled, they start the library's crash, error and ANR
// report handlers. Other kinds are not written here.
package A3

import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashreport.CrashHandler
import com.facebook.internal.instrument.errorreport.ErrorReportHandler

class d_2(@JvmField val kind: Int) : Function1<Any?, Any?>, J6.p_2 {
    override fun c(enabled: Boolean) {
        if (!enabled) return
        when (kind) {
            25 -> CrashHandler.enable()
            26 -> ErrorReportHandler.enable()
            27 -> ANRHandler.enable()
        }
    }

    override fun invoke(p1: Any?): Any? = when (kind) {
        15 -> null
        else -> throw UnsupportedOperationException("A3.d_2 kind $kind")
    }
}
