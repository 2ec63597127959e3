/*
 * Click handler for the workout-done screen, chosen by kind. Kind 0 starts the fragment's
 * completion job. Kinds 1 and 2 hide the permission dialog group, and kind 1 first opens the
 * maker's permission settings. Any other kind goes to a heart-rate screen if the camera check
 * passes, and otherwise shows that same dialog group. Kinds 1 and 2 are what hide it again.
 */
package app.workout.review

import android.view.View
import androidx.navigation.fragment.findNavController
import app.mainthread.MainThreadHelper
import databinding.FragmentWorkoutDoneBinding
import life.enerjoy.justfit.R
import life.enerjoy.justfit.feature.workout.ui.WorkoutDoneFragment
import app.workout3.WorkoutSettings
import app.billing.SharedUtils as PermissionUtils
import app.preferences.SharedPrefs
import app.util7.openManufacturerPermissionSettings
import utils.SharedUtils as BundleUtils

class WorkoutDoneClickListener(
    private val fragment: WorkoutDoneFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                fragment.launchCompletionJob()
            }
            1 -> {
                // The settings screen opens before the dialog is hidden, and the activity is
                // needed to open it.
                openManufacturerPermissionSettings(fragment.requireActivity())
                ((fragment.binding!! as FragmentWorkoutDoneBinding).dialogGroup).visibility = View.GONE
            }
            2 -> {
                ((fragment.binding!! as FragmentWorkoutDoneBinding).dialogGroup).visibility = View.GONE
            }
            else -> {
                // Camera permission was already requested and can no longer be asked for: show the hint dialog
                if (!SharedPrefs.of("jf_permission")
                        .getBoolean("has_requested_105", false) || q2.b_2.a(
                        fragment.requireActivity(),
                        "android.permission.CAMERA",
                    ) || PermissionUtils.hasPermission(
                        MainThreadHelper.mainContext,
                        "android.permission.CAMERA",
                    )
                ) {
                    // Navigation runs in any of three cases. The jf_permission preference says
                    // camera permission was never requested, q2.b_2.a returns true, or the app
                    // already holds CAMERA.
                    val navController = fragment.findNavController()
                    com.bumptech.glide.f_2.K(
                        navController,
                        if (WorkoutSettings.heartRateGuideViewed) {
                            R.id.action_workout_finish_to_heart_rate_guide
                        } else {
                            R.id.action_workout_finish_to_heart_rate
                        },
                        BundleUtils.toBundle(Pair("KEY_FROM", "VALUE_FROM_WORKOUT_FINISH_NEW")),
                    )
                } else {
                    ((fragment.binding!! as FragmentWorkoutDoneBinding).dialogGroup).visibility = View.VISIBLE
                }
            }
        }
    }
}
