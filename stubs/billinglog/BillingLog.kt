// Stand-in for Play Billing's internal logger (com.google.android.gms.internal.play_billing.zzc.zzn in the
// build that app.window.MultiHolder's billing logger was compiled against; the served billing 7.1.1's zzc has
// no such member): zzn(tag, message) logs a warning.
package billinglog

import android.util.Log

object zzc {
    @JvmStatic fun zzn(tag: String, message: String) {
        Log.w(tag, message)
    }
}
