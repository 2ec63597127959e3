/*
 * One function of one argument whose variant picks the work: 0 sets a captured boolean state to
 * false unless the flag is set, 1 logs an achievement share event with the argument as the share
 * target, and any other variant appends a spacer to a copy of a state's list and passes it to a
 * lazy list scope. The secondary constructor always selects variant 0. Each branch returns Unit.
 */
package app.guide

import M0.*
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import achievement.Achievement
import app.badge.BadgeCategories
import app.feed.SpacerItem
import app.listing.ItemContentTypes
import app.rows.ItemRows
import s0.b
import androidx.compose.foundation.lazy.LazyListScope

/**
 * Variant 0 resets a flag state, variant 1 logs a successful badge share,
 * any other variant fills a lazy list with the items of a state and a trailing spacer.
 */
class ComposeLambda2(
    val variant: Int,
    val captured: Any?,
    val flag: Boolean
) : Function1<Any?, Any?> {

    constructor(state: MutableState<Any?>, flag: Boolean) : this(0, state, flag)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        val variant = this.variant
        val flag = this.flag
        val captured = this.captured
        when (variant) {
            0 -> {
                val state = captured as MutableState<Any?>
                if (!flag) {
                    state.value = false
                }
                return Unit
            }
            1 -> {
                val achievement = captured as Achievement
                val shareTarget = value as String
                val category = BadgeCategories.categoryOf(achievement)
                val categoryPair = Pair("BadgeCategory", category)
                // The badge is named by its id, as the share page's view event names it.
                val name = achievement.achievementId.toString()
                val namePair = Pair("BadgeName", name)
                // The flag tells which screen the share came from: true gives GetPage, false gives
                // Profile.
                val source = if (flag) "GetPage" else "Profile"
                M0.d0_2.u(
                    "Achievement_SharePage_Share_Success", "name",
                    kotlin.collections.O_2.f(categoryPair, namePair, Pair("SharePageFrom", source), Pair("ShareTo", shareTarget)),
                    "Achievement_SharePage_Share_Success"
                )
                val message = "event: " + "Achievement_SharePage_Share_Success"
                i3.b_2.A().a.b(message)
                return Unit
            }
            else -> {
                val items = captured as State<Any?>
                val scope = value as LazyListScope
                // The list is copied so the appended spacer never changes the collection held by
                // the state.
                val list = (items.value as Collection<Any?>).toMutableList()
                if (flag) {
                    list.add(SpacerItem(100))
                } else {
                    list.add(SpacerItem(20))
                }
                // The count includes the spacer: three items with the flag set give four entries,
                // the last a SpacerItem(100), and 4 is passed on.
                val size = list.size
                val contentType = ItemContentTypes(list, 4)
                val itemContent = ItemRows(list, 2)
                scope.b(size, null, contentType, U0.d_2(802480018, itemContent, true))
                return Unit
            }
        }
    }
}
