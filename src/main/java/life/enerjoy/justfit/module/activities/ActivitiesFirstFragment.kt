/*
 * Shows the first activities screen. The title is filled from the calorie target, the counter
 * starts at zero and a CounterAnimator holding the target and both text views is registered on the
 * animation.
 */
package life.enerjoy.justfit.module.activities

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.fragment.BindingFragment
import app.activities3.ActivitiesCaloriesHelper
import app.activities3.CounterAnimator
import databinding.ActivitiesFirstBinding
import life.enerjoy.justfit.R
import app.ui2.StringResources

class ActivitiesFirstFragment : BindingFragment<ActivitiesFirstBinding>(R.layout.activities_first) {
    override fun getName2(): String = "ActivitiesFirst"

    override fun createBinding(view: View): ActivitiesFirstBinding {
        return ActivitiesFirstBinding.bind(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both the primary button and the text close the host activity.
        binding.btnPrimary.setOnClickListener { activity?.finish() }
        binding.tv.setOnClickListener { activity?.finish() }

        // Read once, so the title and the animator get the same target.
        val aimKcal = ActivitiesCaloriesHelper.aimKcal()
        binding.aimCalText.text = StringResources.getString(R.string.activities_first_title, aimKcal)
        val aimCalText: TextView = binding.aimCalText
        val calText: TextView = binding.calText
        // Set before the listener is attached, so the counter reads zero until the animation
        // drives it.
        calText.text = "0"
        binding.animationView.addAnimatorListener(CounterAnimator(aimKcal, calText, aimCalText))
    }
}
