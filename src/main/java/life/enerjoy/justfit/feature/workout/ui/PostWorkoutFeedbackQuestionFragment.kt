/*
 * Shows the post-workout feedback question page as a Compose-built view and logs that the page was
 * viewed. The fragment reaches two view models through delegates: a FeedbackViewModel whose
 * suppliers all share one lazily built owner, and a ReviewViewModel whose suppliers capture this
 * fragment. On resume it reads the feedback context held in the ReviewViewModel's state holder. It
 * sends the page-viewed events only when that context exists and the preference store's shown flag
 * is still clear, and it sets that flag first.
 */
package life.enerjoy.justfit.feature.workout.ui

import B1.ViewModelDelegate
import app.compose.FragmentSupplier
import Cb.LazyKt
import Cb.LazyMode
import U0.ComposableLambda
import app.lambdas2.ViewModelOwnerLambda
import app.review.DispatchFunction0
import android.os.Bundle
import androidx.lifecycle.ViewModelStoreOwner
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.f_2
import app.fragment.TrackedFragment
import app.workout3.SettingsLambdaSelector
import app.ui.effects.EventTracker
import workout2.PostWorkoutFeedbackContext
import app.workout.review.FeedbackQuestionFragmentLambda
import app.workout.review.PostWorkoutFeedbackLambda
import app.activities2.FeedbackViewModel
import app.activities2.ReviewViewModel

class PostWorkoutFeedbackQuestionFragment : TrackedFragment() {

    val feedbackViewModelHolder: ViewModelDelegate

    val sharedViewModelHolder: ViewModelDelegate

    init {
        // The one Lazy instance goes to all three FeedbackViewModel suppliers, so they all resolve
        // the same owner object.
        val lazyOwner = LazyKt.lazy(LazyMode.NONE, DispatchFunction0(FeedbackQuestionFragmentLambda(this, 3), 26)) as Lazy<ViewModelStoreOwner?>
        feedbackViewModelHolder = ViewModelDelegate(
            FeedbackViewModel::class,
            ViewModelOwnerLambda(lazyOwner, 28),
            FragmentSupplier(24, this, lazyOwner),
            ViewModelOwnerLambda(lazyOwner, 29)
        )
        sharedViewModelHolder = ViewModelDelegate(
            ReviewViewModel::class,
            FeedbackQuestionFragmentLambda(this, 0),
            FeedbackQuestionFragmentLambda(this, 2),
            FeedbackQuestionFragmentLambda(this, 1)
        )
    }


    /**
     * Both getters cast the delegate's value on every read, so a delegate that yields another type
     * throws ClassCastException here.
     */
    val sharedViewModel: ReviewViewModel
        get() = sharedViewModelHolder.value as ReviewViewModel

    val feedbackViewModel: FeedbackViewModel
        get() = feedbackViewModelHolder.value as FeedbackViewModel

    /** The page's interaction events (type and chip selections). */
    val analytics = FeedbackInteractionTracker()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The fragment itself is passed into the composable content lambda, and the result of
        // f_2.s is returned as the fragment's root view.
        return f_2.s(
            requireContext(), ComposableLambda(1627367897, PostWorkoutFeedbackLambda(this, 0), true)
        )
    }


    public override fun onResume() {
        super.onResume()
        val app2 = sharedViewModel.preferenceStore
        val feedbackSubmission = sharedViewModel.stateHolder
        val context: PostWorkoutFeedbackContext?
        if (feedbackSubmission != null) {
            // The cast throws if the submission's feedbackContext is not a
            // PostWorkoutFeedbackContext; a null state holder skips it and leaves context null.
            context = feedbackSubmission.feedbackContext as PostWorkoutFeedbackContext
        } else {
            context = null
        }
        // The page-viewed event is sent only once per session
        if (context != null && !app2.optionalShown) {
            // The flag is set before the events are sent, so a later onResume on the same store
            // cannot log the page again.
            app2.optionalShown = true
            val app3 = sharedViewModel.requestScheduler
            val position = app2.config.position
            val workoutId = context.workoutId
            // For example, position id 2, workout "w1", a null pathId and pathDayIndex 3 give
            // feedback_position, Workout_ID and path_day_index, with no path_id key.
            val eventData = mutableMapOf<String, Any>("feedback_position" to position.id, "Workout_ID" to workoutId)

            // Add pathId if it's not null
            val pathId = context.pathId
            if (pathId != null)
            {
                eventData["path_id"] = pathId
            }
            // Add pathDayIndex if it's not null
            val pathDayIndex = context.pathDayIndex
            if (pathDayIndex != null) {
                eventData["path_day_index"] = pathDayIndex
            }

            (app3.eventLogger as EventTracker).invoke("PostWorkoutFeedback_Page_Viewed", eventData)

            (app3.progressRecorder as SettingsLambdaSelector).invoke("pw_feedback_page_viewed")
        }
    }


    override fun getName2(): String = "PostWorkoutFeedbackQuestion"
}
