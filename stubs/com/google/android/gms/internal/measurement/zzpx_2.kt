// Stand-in: the analytics SDK's internal flag readers zzpx.zza / zzqp.zzd as static calls of another Play services
// measurement version (in the served 22.1.0 they are instance members, or missing); no public API, no flag service
// behind them: every flag reads as off. Callers import them `as zzpx` / `as zzqp`.
package com.google.android.gms.internal.measurement

object zzpx_2 {
    @JvmStatic fun zza(): Boolean = false
}

object zzqp_2 {
    @JvmStatic fun zzd(): Boolean = false
}
