// Library name: ConstraintLayout for Compose's VerticalAnchorable.linkTo(anchor) with its default margin, in the
// compiled static form that app.auth.form.ConstrainAsSpec calls (start edge to the reference's start edge).
package listener

import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.VerticalAnchorable

object ListenerHolder {
    @JvmStatic
    fun linkListeners(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor) = anchorable.linkTo(anchor)
}
