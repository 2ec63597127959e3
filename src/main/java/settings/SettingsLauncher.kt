package settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** Opens the system's settings page of this app (where a permanently denied permission is granted by hand). */
object SettingsLauncher {
    @JvmStatic
    fun open(activity: Activity?) {
        val context = activity ?: return
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        )
    }
}
