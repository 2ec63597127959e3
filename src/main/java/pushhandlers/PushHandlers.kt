package pushhandlers

import android.content.Context
import android.net.ConnectivityManager
import app.coroutines.ListenerRegistration
import app.mainthread.MainThreadHelper

/** The push registration's gate that the application hands PushAlarmScheduler. */
object PushHandlers {
    /** Registration may run while the device has a connected network. */
    val default = ListenerRegistration {
        val manager = MainThreadHelper.appContext().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        manager?.activeNetworkInfo?.isConnected == true
    }
}
