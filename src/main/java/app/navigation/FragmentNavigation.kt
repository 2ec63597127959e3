package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.deeplink.AutoLoginManager

/**
 * Opens [fragment] over the current activity's content (AutoLoginManager tracks the current
 * activity), on the back stack; nothing happens while no fragment activity is current.
 */
fun showFragment(fragment: Fragment) {
    val activity = AutoLoginManager.currentActivity?.get() as? FragmentActivity ?: return
    activity.supportFragmentManager.beginTransaction()
        .replace(android.R.id.content, fragment)
        .addToBackStack(null)
        .commitAllowingStateLoss()
}
