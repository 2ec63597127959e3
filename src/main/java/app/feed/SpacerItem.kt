package app.feed

/** A blank row of [height] dp at the end of a lazy list (app.guide.ComposeLambda2's list: 100 or 20). */
data class SpacerItem(@JvmField val height: Int)
