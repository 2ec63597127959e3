/*
 * Shows a playback overlay that is forced to portrait and fades in over 240 ms. It keeps
 * tvComplete above the navigation bar and shows the current set number from ReviewViewModel's
 * completionState.
 */
package app.workout.review

import life.enerjoy.justfit.R
import android.animation.ValueAnimator
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import app.activities2.ReviewViewModel
import app.adapter.DebugClickListener
import app.compose.ClickDispatcher
import app.compose.FunctionObserver as ValueObserver
import app.fragment.BindingFragment
import app.lambdas2.NoOpClickListener
import app.subscribe2.FadeAnimationUpdater
import app.billing.SharedUtils
import app.viewmodel.ViewModelDelegate
import app.workout.review.databinding.WorkoutPlayBackBinding

class WorkoutPlayBackFragment : BindingFragment<WorkoutPlayBackBinding>(R.layout.workout_play_back) {
    /**
     * The getters hand the delegate the activity's viewModelStore (0), default factory (2) and
     * creation extras (1), so the model is looked up in the hosting activity's store.
     */
    val viewModel: ReviewViewModel by ViewModelDelegate(
        ReviewViewModel::class,
        PlayBackStoreGetter(this, 0),
        PlayBackStoreGetter(this, 2),
        PlayBackStoreGetter(this, 1)
    )
    override fun createBinding(view: View): WorkoutPlayBackBinding {
        return WorkoutPlayBackBinding.bind(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Type 0 expects WindowInsetsCompat and recomputes tvComplete's bottom margin from the
        // navigation bar inset.
        SharedUtils.setInsetsListener(binding.tvComplete, PlayBackInsetsListener(this, 0))
        requireActivity().requestedOrientation  = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        view.setOnClickListener(NoOpClickListener())
        // 在Fragment的视图创建后，开始淡入动画
        ValueAnimator.ofFloat(0f, 1f).apply {
            // Animator values from 0 to 1 are fed to the updater for the view on each frame.
            addUpdateListener(FadeAnimationUpdater(view, 5))
            duration = 240L
            start()
        }

        // Type 1 casts each value to Int, so completionState must carry the set number as an Int.
        // The observer stops with the view lifecycle.
        viewModel.completionState.observe(viewLifecycleOwner, ValueObserver(PlayBackInsetsListener(this, 1)))

        binding.button.setOnClickListener(DebugClickListener(6, this, view))
        binding.tvComplete.setOnClickListener(ClickDispatcher(this, 28))
    }

    override fun getName2(): String {
        return "WorkoutPlayBack"
    }
}
