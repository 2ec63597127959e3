/*
 * Fragment that locks its activity to portrait, makes its root swallow clicks, and builds its
 * binding from the root FrameLayout. Before binding it checks that the layout holds the
 * composePlayFinishFloatBar compose view.
 */
package app.workout.review

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import app.databinding.WorkoutMusicBinding
import app.fragment.BindingFragment
import app.lambdas2.NoOpClickListener
import life.enerjoy.justfit.R

class WorkoutMusicFragment : BindingFragment<WorkoutMusicBinding>(2131558620) {
    override fun getName2(): String {
        return "WorkoutMusic"
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Orientation value 1 is SCREEN_ORIENTATION_PORTRAIT.
        requireActivity().setRequestedOrientation(1)
        // A clickable root consumes taps, so they do not reach views beneath the fragment.
        view.setOnClickListener(NoOpClickListener())
    }

    override fun createBinding(view: View): WorkoutMusicBinding {
        val id: Int = R.id.composePlayFinishFloatBar
        // Fails fast with the view's resource name when the layout lacks it; the cast below
        // requires a FrameLayout root.
        if (view.findViewById<ComposeView>(id) == null) {
            val name = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $name")
        }
        return WorkoutMusicBinding(view as FrameLayout)
    }
}
