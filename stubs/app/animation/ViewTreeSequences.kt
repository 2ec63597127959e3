// Stand-ins for androidx.core's view-tree sequences as app.animation.ViewGroupAction (View.allViews written out) uses
// them: GroupWrapper is a ViewGroup's children in order, IndicatorAnimation the views under them, depth first (each
// child, then its own descendants).
package app.animation

import android.view.View
import android.view.ViewGroup

class GroupWrapper(private val group: ViewGroup) : Sequence<View> {
    override fun iterator(): Iterator<View> = (0 until group.childCount).map { group.getChildAt(it) }.iterator()
}

class IndicatorAnimation(private val children: Sequence<View>) : Sequence<View> {
    override fun iterator(): Iterator<View> = children.flatMap { child ->
        sequenceOf(child) + ((child as? ViewGroup)?.let { IndicatorAnimation(GroupWrapper(it)) } ?: emptySequence())
    }.iterator()
}
