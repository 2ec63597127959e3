package profile.ui

import constraints.LayoutConstraints

/**
 * Pins top, start and end to the parent and leaves the bottom unconstrained.
 */
val ProfileConstraintsBlock: LayoutConstraints.() -> Unit = {
    top.linkTo(parent.top)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}
