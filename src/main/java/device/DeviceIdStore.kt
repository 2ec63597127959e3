package device

import android.provider.Settings
import app.mainthread.MainThreadHelper
import app.preferences.PrefsHolder
import app.preferences.SharedPrefs
import app.preferences.createStringParam

/**
 * The device id that the application keeps: stored in its own preferences; while it is empty the
 * application reads it again from the system's settings (ANDROID_ID) at each start.
 */
object DeviceIdStore : PrefsHolder {
    override fun getPrefs(): SharedPrefs = SharedPrefs.getPrefs("device")

    var deviceId: String by createStringParam("deviceId", "")

    fun readDeviceId(): String? =
        Settings.Secure.getString(MainThreadHelper.appContext().contentResolver, Settings.Secure.ANDROID_ID)
}
