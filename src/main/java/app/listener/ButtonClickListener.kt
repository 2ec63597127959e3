/*
 * Routes clicks from the workout-ready screen's buttons by mode: mode 0 closes the host activity,
 * and any other mode hides the dialog group, with mode 1 first opening the manufacturer permission
 * settings.
 */
package app.listener

import android.view.View
import app.util7.openManufacturerPermissionSettings
import life.enerjoy.justfit.feature.heart.WorkoutReadyFragment

class ButtonClickListener(
    private val fragment: WorkoutReadyFragment,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // If the fragment is detached, activity is null and the click does nothing.
                fragment.activity?.finish()
            }
            1 -> {
                openManufacturerPermissionSettings(fragment.requireActivity())
                val group = fragment.binding.dialogGroup
                group.visibility = View.GONE
            }
            else -> {
                val group = fragment.binding.dialogGroup
                group.visibility = View.GONE
            }
        }
    }
}
