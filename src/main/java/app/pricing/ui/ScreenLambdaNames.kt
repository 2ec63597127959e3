package app.pricing.ui

import M0.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.workout.review.ReviewContent
import app.workout.review.ReviewOptions
import app.workout.review.RestCanvas
import app.workout.review.RestFrame
import app.workout.review.WorkoutReviewComposables
import app.workout.review.buildLayoutModifier

/** Whether the canvas is laid out wide (ScreenLambda's hosted-view page picks its frame by it): its landscape flag. */
val RestCanvas.wide: Boolean
    get() = landscape

/** A frame in design units placed on the scaled canvas: the review page's buildLayoutModifier. */
fun WorkoutReviewComposables.frameModifier(canvas: RestCanvas, frame: RestFrame): Modifier = buildLayoutModifier(canvas, frame)

/** The page's title in compiled form: ReviewContent(canvas, title, isFolded). */
@Suppress("UNUSED_PARAMETER")
fun WorkoutReviewComposables.title(canvas: RestCanvas, text: String, isFolded: Boolean, composer: Composer, changed: Int) =
    composer.callComposable { ReviewContent(canvas, text, isFolded) }

/** The page's two buttons in compiled form: ReviewOptions(canvas, isFolded, onFirstClick, onSecondClick). */
@Suppress("UNUSED_PARAMETER")
fun WorkoutReviewComposables.controls(
    canvas: RestCanvas, isFolded: Boolean, onFirstClick: Function0<*>, onSecondClick: Function0<*>, composer: Composer, changed: Int,
) = composer.callComposable { ReviewOptions(canvas, isFolded, { onFirstClick.invoke() }, { onSecondClick.invoke() }) }
