/*
 * Computes one startup value for BaseApplication's lazies, chosen by kind: the debuggable flag, a
 * config file name, or whether this is the main process.
 */
package app.startup

import android.content.pm.ApplicationInfo

// Lazily computes one startup value of the application, selected by kind
class StartupProbe(
    val app: BaseApplication,
    val kind: Int,
) : () -> Any {
    /**
     * Kinds other than the first three, IS_MAIN_PROCESS included, fall through to the process-name
     * test.
     */
    override fun invoke(): Any = when (kind) {
        DEBUGGABLE -> try {
            (app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        } catch (ignored: Exception) {
            false
        }
        // Both file names depend on isDebuggable: debug builds get the -d files and others get the
        // -r files.
        DNEB_CONFIG    -> if (app.isDebuggable()) "config-d.dneb" else "config-r.dneb"
        PNUY_CONFIG    -> if (app.isDebuggable()) "config-d.pnuy" else "config-r.pnuy"
        else              -> app.currentProcessName.value.isNullOrEmpty() || app.currentProcessName.value == app.packageName
    }

    companion object {
        const val DEBUGGABLE = 0
        const val DNEB_CONFIG = 1
        const val PNUY_CONFIG = 2
        const val IS_MAIN_PROCESS = 3
    }
}
