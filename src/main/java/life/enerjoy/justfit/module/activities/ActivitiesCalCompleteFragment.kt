/*
 * Shows the workout-complete screen: on each new view it adds a full-size ribbon animation to the
 * content container and starts it. Continue is given a no-op listener and the share text closes
 * the host activity.
 */
package life.enerjoy.justfit.module.activities

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.fragment.BindingFragment
import com.airbnb.lottie.LottieAnimationView
import databinding.ActivitiesCalCompleteBinding
import life.enerjoy.justfit.R
import app.lambdas2.NoOpClickListener
import com.airbnb.lottie.c
import com.airbnb.lottie.f

class ActivitiesCalCompleteFragment : BindingFragment<ActivitiesCalCompleteBinding>(R.layout.activities_cal_complete) {
    var animationView: LottieAnimationView? = null

    override fun getName2(): String = "ActivitiesCalComplete"

    override fun createBinding(view: View): ActivitiesCalCompleteBinding {
        return ActivitiesCalCompleteBinding.bind(view)
    }

    /**
     * Clearing the reference lets the next onViewCreated build a fresh view. Without it, the elvis
     * below would reuse a view attached to the destroyed hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        animationView?.also {
            it.c()
        }
        animationView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view is built only once per fragment view. repeatCount 1 plays the ribbon twice
        // in total.
        animationView = animationView ?: LottieAnimationView(binding.root.context).apply {
            repeatCount = 1
            setAnimation("Lotties/Workout/Workout_Done_Ribbon/data.json")
            binding.flContent.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        animationView?.f()

        binding.btnContinue.setOnClickListener(NoOpClickListener())
        // activity is null once the fragment is detached, making the tap a no-op then.
        binding.tvShare.setOnClickListener { activity?.finish() }
    }
}
