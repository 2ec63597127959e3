/*
 * Shows the heart rate guide screen. Once its view exists, it marks the guide as viewed in
 * WorkoutSettings, wires the toolbar's navigation icon and the action button to
 * HeartGuideClickListener variants 0 and 1, and requests portrait. createBinding resolves four
 * required children by id and fails with the name of the first missing one.
 */
package life.enerjoy.justfit.feature.heart

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import databinding.HeartGuideBinding
import app.fragment.BindingFragment
import app.listener.HeartGuideClickListener
import life.enerjoy.justfit.view.ToolbarView
import app.workout3.WorkoutSettings
import androidx.viewbinding.ViewBindings

class HeartGuideFragment : BindingFragment<HeartGuideBinding>(2131558480) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set as soon as the view is created, before any tap, so simply opening the screen counts
        // as having viewed the guide.
        WorkoutSettings.heartRateGuideViewed = true
        binding.toolbar.setNavigationIconClickListener(HeartGuideClickListener(this, 0))
        binding.actionButton.setOnClickListener(HeartGuideClickListener(this, 1))
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun createBinding(view: View): HeartGuideBinding {
        // The id is updated before each lookup so the exception below names the missing view; the
        // Lottie view is checked but not kept in the binding.
        var id = 2131362167
        val actionButton = ViewBindings.findChildViewById<View>(view, 2131362167) as TextView?
        if (actionButton != null) {
            id = 2131362356
            if ((ViewBindings.findChildViewById<View>(view, 2131362356) as LottieAnimationView?) != null) {
                id = 2131362567
                val anchorView: View? = ViewBindings.findChildViewById<View>(view, 2131362567)
                if (anchorView != null) {
                    id = 2131362822
                    val toolbar = ViewBindings.findChildViewById<View>(view, 2131362822) as ToolbarView?
                    if (toolbar != null) {
                        val root = view as ConstraintLayout
                        return HeartGuideBinding(root, actionButton, anchorView, toolbar)
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )
    }

    override fun getName2(): String = "HeartGuide"
}
