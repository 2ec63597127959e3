/*
 * Hosts a Compose-driven screen: onCreateView returns the result of f_2.s, given the context and a
 * ComposeLambda of kind 14 bound to this fragment. Both view models are lazy delegates, created on
 * first .value access.
 */
package life.enerjoy.justfit.feature.myplan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.bumptech.glide.f_2
import app.fragment.TrackedFragment
import app.compose.ComposeLambda
import app.subscribe.DiscountViewModel
import U0.d_2
import app.feature.workout.WorkoutSettingsViewModel
import androidx.compose.runtime.internal.ComposableLambda

class MyPlanResetFragment : TrackedFragment() {

    val resetViewModel = viewModels<WorkoutSettingsViewModel>()
    /**
     * activityViewModels returns the activity's instance, so this is the same DiscountViewModel
     * that MyPlanDetailFragment's tipsViewModel reads when both run in one activity.
     */
    @JvmField val planViewModel = activityViewModels<DiscountViewModel>()

    override fun getName2(): String {
        return "MyPlanReset"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return f_2.s(
            requireContext(),
            d_2(-2128256919, ComposeLambda(this, 14), true)
        )
    }
}
