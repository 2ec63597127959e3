/*
 * Stateless constraint block that centers a child in its parent, used for the card's image.
 */
package app.activitytemplate

import androidx.constraintlayout.compose.ConstrainScope

object ConstraintStartLambda : (ConstrainScope) -> Unit {
    override fun invoke(c: ConstrainScope) {
        c.centerTo(c.parent)
    }
}
