package app.ui.spacing

import app.workout2.IntroductionItem

/** Gaps between the lines of a workout's introduction (ContentRenderer kind 2): none above the first line, more above a title. */
object ListSpacing {
    /** The top padding in dp of line [index] of [items]: 0 for the first, 20 above a title (type 1), else 12. */
    fun topPadding(index: Int, items: List<IntroductionItem>): Float = when {
        index == 0 -> 0f
        items[index].type == 1 -> 20f
        else -> 12f
    }
}
