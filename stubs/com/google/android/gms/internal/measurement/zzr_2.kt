// Stand-in: Play services measurement's internal log callback (zza(level, message, args, isService, isRemote)); the
// served zzr of 22.1.0 is another, final class. Callers import it `as zzr`.
package com.google.android.gms.internal.measurement

interface zzr_2 {
    fun zza(logType: Int, message: String, args: List<*>, isService: Boolean, isRemote: Boolean)
}
