package app.guide2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

/**
 * A constraint block on a vertical guideline (app.guide3.SliderItemContent kind 5: the slider's 2dp anchor bar on
 * its 45% guideline): centred on [anchor] across and on the parent up and down (as ConstrainAction 16 centres the
 * twin page's bar on its guideline).
 */
class AnchorConstraints(
    private val anchor: ConstraintLayoutBaseScope.VerticalAnchor,
    private val kind: Int,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.centerVerticallyTo(scope.parent)
        scope.start.linkTo(anchor)
        scope.end.linkTo(anchor)
    }
}
