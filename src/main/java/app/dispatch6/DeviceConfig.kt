package app.dispatch6

import android.content.res.Resources

/** Facts about the device's screen that layouts adapt to. */
object DeviceConfig {
    /** Whether the system shows an on-screen navigation bar (the framework's config_showNavigationBar). */
    val hasNavigationBar: Boolean
        get() {
            val resources = Resources.getSystem()
            val id = resources.getIdentifier("config_showNavigationBar", "bool", "android")
            return id != 0 && resources.getBoolean(id)
        }
}
