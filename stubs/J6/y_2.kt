// Library name: J6.y_2 is the Facebook SDK's FetchedAppSettingsManager as compiled code reaches it (PlayerCallback
// kind 13, AppEventsManager.start inlined): e its queue of app-settings callbacks, d = loadAppSettingsAsync. The
// queue is private in the SDK: a callback added here goes to the SDK's own through getAppSettingsAsync.
package J6

import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.FetchedAppSettingsManager.FetchedAppSettingsCallback

object y_2 {
    @JvmField
    val e: MutableCollection<FetchedAppSettingsCallback> = object : AbstractMutableCollection<FetchedAppSettingsCallback>() {
        override val size: Int get() = 0
        override fun iterator(): MutableIterator<FetchedAppSettingsCallback> = mutableListOf<FetchedAppSettingsCallback>().iterator()
        override fun add(element: FetchedAppSettingsCallback): Boolean {
            FetchedAppSettingsManager.getAppSettingsAsync(element)
            return true
        }
    }

    @JvmStatic
    fun d() = FetchedAppSettingsManager.loadAppSettingsAsync()
}
