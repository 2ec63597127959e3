// Stand-in for Play Billing's internal logger (com.google.android.gms.internal.play_billing.zzc.zzn in the
// build that app.window.MultiHolder's billing logger was compiled against; the served billing 7.1.1's zzc has
// no such member): zzn(tag, message) logs a warning.
package billinglog

import android.util.Log

object zzc {
    @JvmStatic fun zzn(tag: String, message: String) {
        Log.w(tag, message)
    }

    // zzh(intent, tag): the billing result that a billing activity's intent carries, read by the served billing library
    // (its zze.zzf); `a` is the response code.
    @JvmStatic fun zzh(intent: android.content.Intent?, tag: String): IntentBillingResult =
        IntentBillingResult(com.google.android.gms.internal.play_billing.zze.zzf(intent, tag).responseCode)
}

class IntentBillingResult(@JvmField val a: Int)

// Play Billing's logged error reasons (its internal enum zzie): zza() is the reason's number.
enum class zzie(private val number: Int) {
    ERROR_IN_ACTIVITY_RESULT(134);

    fun zza(): Int = number
}
