package app.compose.lambda

import M0.callComposable
import androidx.compose.runtime.Composer
import app.listener.Listener
import app.workout.review.ReviewDialog
import app.workout.review.WorkoutReviewComposables

/**
 * The workout review dialog (app.workout.review.ReviewDialog) in the compiled form ComposeLambda's review kind calls: the
 * title, a held listener and four callbacks, the first confirming and the second dismissing (no caller builds
 * that kind; the other two are held).
 */
@Suppress("UNUSED_PARAMETER")
fun WorkoutReviewComposables.ReviewDialog(
    title: String?,
    listener: Listener?,
    onConfirm: Function0<*>?,
    onDismiss: Function0<*>?,
    third: Function0<*>?,
    fourth: Function0<*>?,
    composer: Composer,
    changed: Int,
) = composer.callComposable { ReviewDialog(title.orEmpty(), "", { onConfirm?.invoke() }, { onDismiss?.invoke() }) }
