package workoutreview

import M0.callComposable
import androidx.compose.runtime.Composer
import app.workout.review.ReviewDialog

/** The workout review's dialog (app.workout.review.ReviewDialog) in the compiled form ComposeLambda3 kind 23 calls. */
object ReviewWorkoutComposables {
    @Suppress("UNUSED_PARAMETER")
    fun ReviewDialog(title: String, message: String, onConfirm: () -> Unit, onDismiss: () -> Unit, composer: Composer, changed: Int) =
        composer.callComposable { ReviewDialog(title, message, onConfirm, onDismiss) }
}
