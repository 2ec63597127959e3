/*
 * Shows the solution page that follows a feedback answer, and closes it when there is no picked
 * reason. onCreateView copies the submitted context and reason from the ReviewViewModel's state
 * holder into the SettingsViewModel, but only when that model has no picker, its state is false
 * and a submission exists. onResume then relies on that picker: a null picker pops the navigation
 * back stack, and a set picker logs the page-viewed events once, guarded by the preference store's
 * finished flag. finish() hands control back to the preference store's advanceFromOptional.
 */
package life.enerjoy.justfit.feature.workout.ui

import B1.ViewModelDelegate
import app.compose.FragmentSupplier
import Cb.LazyKt
import Cb.LazyMode
import app.callbacks.FeedbackSubmission
import U0.ComposableLambda
import app.review.DispatchFunction0
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.f_2
import app.fragment.TrackedFragment
import app.workout2.ComposeContentLambda
import app.workout3.SettingsLambdaSelector
import app.ui.effects.EventTracker
import workout2.FeedbackReason
import workout2.PostWorkoutFeedbackContext
import app.workout.review.LifecycleValueSupplier
import app.workout.review.PostWorkoutFeedbackSolutionLambda
import app.ui2.ComposeUtils2
import app.activities2.ReviewViewModel
import app.activities2.SettingsViewModel

class PostWorkoutFeedbackSolutionFragment : TrackedFragment() {

    val solutionViewModelHolder: ViewModelDelegate

    val sharedViewModelHolder: ViewModelDelegate

    init {
        val lazyOwner = LazyKt.lazy(LazyMode.NONE, DispatchFunction0(PostWorkoutFeedbackSolutionLambda(this, 3), 27))
        solutionViewModelHolder = ViewModelDelegate(
            SettingsViewModel::class,
            LifecycleValueSupplier(lazyOwner, 0),
            FragmentSupplier(25, this, lazyOwner),
            LifecycleValueSupplier(lazyOwner, 1)
        )
        sharedViewModelHolder = ViewModelDelegate(
            ReviewViewModel::class,
            PostWorkoutFeedbackSolutionLambda(this, 0),
            PostWorkoutFeedbackSolutionLambda(this, 2),
            PostWorkoutFeedbackSolutionLambda(this, 1)
        )
    }


    val sharedViewModel: ReviewViewModel
        get() = sharedViewModelHolder.value as ReviewViewModel

    val solutionViewModel: SettingsViewModel
        get() = solutionViewModelHolder.value as SettingsViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val solutionViewModel1 = this.solutionViewModel

        val feedbackSubmission = sharedViewModel.stateHolder

        val feedbackSubmission2: FeedbackSubmission?
        if (feedbackSubmission != null) {
            // The cast throws if the submission is not a FeedbackSubmission; a null state holder
            // leaves feedbackSubmission2 null.
            feedbackSubmission2 = feedbackSubmission.submission as FeedbackSubmission
        } else {
            feedbackSubmission2 = null
        }
        // Take over the submitted feedback only when nothing has been picked yet
        if (solutionViewModel1.picker == null && !(solutionViewModel1.state.value as Boolean) && feedbackSubmission2 != null) {
            // The context and the reason both come from the same submission, so selected and
            // picker always describe one answer.
            solutionViewModel1.selected = feedbackSubmission2.feedbackContext as PostWorkoutFeedbackContext
            solutionViewModel1.picker = feedbackSubmission2.scene as FeedbackReason

        }
        return f_2.s(
            requireContext(), ComposableLambda(1136909305, ComposeContentLambda(this, 8), true)
        )
    }

    public override fun onResume() {
        super.onResume()
        val value = solutionViewModel.picker

        // A null picker means onCreateView seeded nothing, for example because no submission
        // existed, so the page removes itself instead of showing empty content.
        if (value == null) {
            ComposeUtils2.findNavController(this).popBackStack()
        } else {
            val eventProcessor = sharedViewModel.preferenceStore
            if (!eventProcessor.finished) {
                // The finished flag is set before logging, so each preference store records this
                // page view at most once.
                eventProcessor.finished = true
                val store = sharedViewModel.requestScheduler
                val sceneId = value.id
                val tracker = store.eventLogger as EventTracker
                // The scene id is the picked reason's id; a reason with id 5 logs {"scene_id": 5}.
                tracker.invoke("PostWorkoutSolution_Page_Viewed", mapOf("scene_id" to sceneId))

                (store.progressRecorder as SettingsLambdaSelector).invoke("pw_solution_page_viewed")
            }
        }
    }

    /**
     * The solution's tooltip is closed (hh.ComposeLambda 8 hands this to its close): the post-workout optional page is
     * done, so the decision moves past it, as a back press on it does (WorkoutActivity.consumeBackPress).
     */
    fun finish() {
        sharedViewModel.preferenceStore.advanceFromOptional()
    }

    override fun getName2(): String = "PostWorkoutFeedbackSolution"
}
