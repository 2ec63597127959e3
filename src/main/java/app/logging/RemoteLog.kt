package app.logging

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The remote log: [logger] writes tagged debug and error lines (RemoteDataSource); [recorder] is
 * the crash reporter's log, which goes out with the next report (SignInEventHandler).
 */
object RemoteLog {
    object logger {
        fun debug(tag: String, message: String) {
            Log.d(tag, message)
        }

        fun error(tag: String, message: String) {
            Log.e(tag, message)
        }
    }

    val recorder: FirebaseCrashlytics
        get() = FirebaseCrashlytics.getInstance()

    @JvmStatic
    fun getInstance(): RemoteLog = this
}
