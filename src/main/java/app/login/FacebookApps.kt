package app.login

import android.content.Context
import android.content.pm.PackageManager

/** Whether the Facebook app or Facebook Lite is installed, which the Facebook login needs. */
fun Context.hasInstalledFacebook(): Boolean =
    listOf("com.facebook.katana", "com.facebook.lite").any { name ->
        try {
            packageManager.getPackageInfo(name, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
