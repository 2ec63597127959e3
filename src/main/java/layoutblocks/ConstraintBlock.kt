package layoutblocks

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * A constrainAs block by [kind]. Kind 15 is the weight dialog's text field (app.avatar.WeightInputContent): from the
 * parent's start to the unit label [anchor], centred vertically, stretched between them, as the dialog's source-form
 * input panel (LogWeightDialog.InputPanel) places its field.
 */
class ConstraintBlock(private val anchor: ConstrainedLayoutReference, private val kind: Int) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start, 12.dp)
        scope.end.linkTo(anchor.start, 4.dp)
        scope.centerVerticallyTo(scope.parent)
        scope.width = Dimension.fillToConstraints
    }
}
