/*
 * Places a full-width question row from GuideQuestionLambdaHolder.render into the enclosing
 * ConstraintLayout. When chipVerticalPadding is true, it adds a second full-width row holding
 * DismissRow inside its own ConstraintLayout, anchored to the first row's reference, and the same
 * flag is also passed to render.
 */
package app.guide2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import constraints.RefConstraint
import dismiss.DismissRow

@Composable
fun ConstraintLayoutScope.RulerItemContent(
    tickDensity: Modifier,
    enabled: Int?,
    motionMs: String,
    chipVerticalPadding: Boolean,
    stripeWidth: Boolean,
    chipHorizontalPadding: Boolean,
    plus: (() -> Unit)?,
    preferredStartGutter: Modifier,
    endGutter: String,
    paint: String,
) {
    // Both references are created on every call, even when the second row is not shown.
    val (marker, dismissMarker) = createRefs()
    GuideQuestionLambdaHolder.render(
        tickDensity.constrainAs(marker, QuestionConstraints.main).fillMaxWidth(),
        enabled,
        motionMs,
        null,
        chipVerticalPadding,
        stripeWidth,
        chipHorizontalPadding,
        plus,
    )
    // The optional second row gets its own nested layout.
    if (chipVerticalPadding) {
        ConstraintLayout(
            preferredStartGutter.constrainAs(dismissMarker, RefConstraint(marker, 5)).fillMaxWidth()
        ) {
            DismissRow(endGutter, paint)
        }
    }
}
