/*
 * Fills a lazy list with one row per badge, using key, type and content helpers that share the
 * same badges list. Kind 0 and any other kind differ only in the dispatcher and helper numbers and
 * in the row variant, 0 or 1, given to OptionItemContent. The selected, enabled and onSelect
 * values pass to each row unchanged.
 */
package app.guide3

import app.lambdas.LambdaDispatcher
import app.main.actions.LazyListScope
import app.main.actions.items
import app.screens.ListIndexLambda
import app.screens.ListItemTypeLambda
import composable.ComposableBlock

class BadgeListBuilder(
    @JvmField val badges: List<Any?>,
    @JvmField val selected: Set<Any>,
    @JvmField val enabled: Boolean,
    @JvmField val onSelect: (Any?) -> Unit,
    @JvmField val kind: Int
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        // Kind 0 and any other kind use different key, type and row helpers
        if (kind == 0) {
            val keyDispatcher = LambdaDispatcher(9)
            // An empty badges list adds no rows.
            val size = badges.size
            scope.items(
                size,
                ListIndexLambda(4, keyDispatcher, badges),
                ListItemTypeLambda(6, badges),
                ComposableBlock(802480018, OptionItemContent(badges, selected, enabled, onSelect, 0), true)
            )
        } else {
            val keyDispatcher = LambdaDispatcher(11)
            val size = badges.size
            scope.items(
                size,
                ListIndexLambda(6, keyDispatcher, badges),
                ListItemTypeLambda(8, badges),
                ComposableBlock(802480018, OptionItemContent(badges, selected, enabled, onSelect, 1), true)
            )
        }
    }
}
