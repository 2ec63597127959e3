package account

import app.mainthread.MainThreadHelper
import java.util.UUID

/**
 * Stand-in for the device-identity SDK (not to be had): its phone info gives one random device id
 * per install, kept in the app's preferences.
 */
object BytePower {
    private val handler = SObjectHandler()

    @JvmStatic
    fun getSObjectHandler(): SObjectHandler = handler

    class SObjectHandler {
        private val phoneInfo = PhoneInfo()
        fun getPhoneInfo(): PhoneInfo = phoneInfo
    }

    class PhoneInfo {
        @Synchronized
        fun getRsaDeviceId(): String {
            val prefs = MainThreadHelper.context.getSharedPreferences("device_identity", 0)
            return prefs.getString("device_id", null) ?: UUID.randomUUID().toString().also {
                prefs.edit().putString("device_id", it).apply()
            }
        }
    }
}
