// Stand-ins for Media3's NetworkTypeObserver internals: the monitor keeps the last network type code and tells its
// listeners of a change; the telephony callback reports 5G NSA (10) or 4G (5) from the display info (API 31+).
package common

import android.os.Build
import android.telephony.TelephonyCallback
import android.telephony.TelephonyDisplayInfo
import androidx.annotation.RequiresApi
import java.util.concurrent.Executor

class ConnectivityMonitor(val executor: Executor) {
    var networkType = 0
        private set
    val listeners = ArrayList<(Int) -> Unit>()

    fun updateState(type: Int) {
        synchronized(this) {
            if (networkType == type) return
            networkType = type
        }
        for (listener in listeners.toList()) listener(type)
    }
}

@RequiresApi(Build.VERSION_CODES.S)
class TelephonyStateCallback(val monitor: ConnectivityMonitor) : TelephonyCallback(), TelephonyCallback.DisplayInfoListener {
    override fun onDisplayInfoChanged(displayInfo: TelephonyDisplayInfo) {
        val override = displayInfo.overrideNetworkType
        val is5gNsa = override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_LTE_ADVANCED_PRO ||
            override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA ||
            override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED
        monitor.updateState(if (is5gNsa) 10 else 5)
    }
}
