// Library names and stand-in: FIDO2's Fido2ApiClient; b_2 stands in for the client's private result callback
// (the service's IFido2Callbacks, internal zzr): the service's answer completes the task (TaskUtil).
package X7

import android.app.PendingIntent
import android.os.IBinder
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.TaskUtil
import com.google.android.gms.internal.fido.zzr
import com.google.android.gms.tasks.TaskCompletionSource

class b_2(private val source: TaskCompletionSource<*>) : zzr {
    @Suppress("UNCHECKED_CAST")
    override fun zzb(status: Status, pendingIntent: PendingIntent?) {
        TaskUtil.setResultOrApiException(status, pendingIntent, source as TaskCompletionSource<PendingIntent?>)
    }

    override fun asBinder(): IBinder? = null
}
