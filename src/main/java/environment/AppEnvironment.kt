package environment

import android.content.pm.ApplicationInfo
import app.mainthread.MainThreadHelper

/** The app's build environment: isDebuggable() is the installed app's debuggable flag (the event upload picks its path by it). */
object AppEnvironment {
    @JvmStatic
    fun isDebuggable(): Boolean =
        (MainThreadHelper.appContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}
