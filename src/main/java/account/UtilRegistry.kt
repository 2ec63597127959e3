package account

import android.provider.Settings
import app.mainthread.MainThreadHelper

/** Reads the device's own ids. */
class UtilRegistry {
    /** The Android id as the system gives it (may be null or empty). */
    fun getOriginalAndroidID(): String? =
        Settings.Secure.getString(MainThreadHelper.context.contentResolver, Settings.Secure.ANDROID_ID)
}
