/*
 * Constrains a composable's top, start and end to its parent's matching edges.
 */
package profile.ui

import androidx.constraintlayout.compose.ConstrainScope

val ProfileConstraintsBlock: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}
