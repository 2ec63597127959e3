/*
 * Handles the result of the permission request for heart detection. When every permission is
 * granted, detection starts; otherwise the page pops itself off the back stack. When a permission
 * must be granted in system settings, it opens the settings screen for the fragment's activity.
 */
package app.listener

import grant.SettingsScope
import life.enerjoy.justfit.feature.heart.HeartDetectFragment
import navigation.NavLookup
import permissions.PermissionHandler
import permissions.PermissionListener
import settings.SettingsLauncher

class PermissionCallbacks(val fragment: HeartDetectFragment) : PermissionListener, PermissionHandler {

    override fun onForwardToSettings(scope: SettingsScope, deniedList: List<String>) {
        SettingsLauncher.open(fragment.activity)
    }

    override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        if (allGranted) {
            fragment.startDetection()
        } else {
            with(NavLookup.findNavController(fragment)) {
                popBackStack()
            }
        }
    }
}
