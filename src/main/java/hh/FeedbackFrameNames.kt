package hh

import app.util9.AppUtils
import app.workout.review.FeedbackControlFrame
import app.workout.review.FeedbackPresentation

/** The feedback overlay's frame in compiled form (kind 11, FeedbackOverlayView's content): AppUtils.renderFeedbackFrame. */
fun q1.c_2.y(
    state: FeedbackPresentation, portraitControlFrame: FeedbackControlFrame?, landscapeControlFrame: FeedbackControlFrame?,
    landscapeTextFrame: FeedbackControlFrame?, onStart: Function1<Any?, Unit>, composer: androidx.compose.runtime.Composer,
    changed: Int
) = AppUtils.renderFeedbackFrame(state, portraitControlFrame, landscapeControlFrame, landscapeTextFrame, onStart, composer, changed)
