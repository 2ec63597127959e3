// Stand-in: the analytics SDK's internal flag readers that the code names as zzpc.zzl/zzao/zzr/zzM/zzA (MediaHelper) and zze/zzal/zzaq/zzn/zzT (TrackerConfig) belong to
// another Play services measurement version (the served 22.1.0 zzpc has only zza) and have no public API. With no
// flag service behind them, every flag reads as off (false / 0). Callers import it `as zzpc`.
package com.google.android.gms.internal.measurement

object zzpc_2 {
    @JvmStatic fun zzl(): Boolean = false
    @JvmStatic fun zzao(): Long = 0L
    @JvmStatic fun zzr(): Long = 0L
    @JvmStatic fun zzM(): Boolean = false
    @JvmStatic fun zzA(): Boolean = false
    @JvmStatic fun zze(): Boolean = false
    @JvmStatic fun zzal(): Long = 0L
    @JvmStatic fun zzaq(): Long = 0L
    @JvmStatic fun zzn(): Boolean = false
    @JvmStatic fun zzT(): Boolean = false
}
