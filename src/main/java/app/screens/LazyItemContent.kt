package app.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import M0.callComposable

/**
 * The item content of a lazy list over [items] (app.main.actions.MainLambda kind 2: one item per exercise):
 * [row] draws the element at the item's index and [separator] follows every element but the last. Arguments
 * are the item scope, the index, the composer and the changed flags. (Nothing constructs kind 2.)
 */
class LazyItemContent(
    @JvmField val items: List<*>,
    @JvmField val row: ComposableLambda,
    @JvmField val separator: ComposableLambda,
    @JvmField val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?) {
        val i = (index as Number).toInt()
        row.invoke(items[i], composer as Composer, 0)
        if (i < items.size - 1) separator.invoke(items[i], composer, 0)
    }

    companion object {
        /**
         * The Boost tab list's header item (account.login.ComposeLambda kind 7 puts it before the boost cards): the
         * list's gradient label, FourColorGradientLabel, the label BoostComposablesKt.ListItemContent gives list items
         * (nothing else names a header for that list).
         */
        @JvmField
        val label: ComposableLambda = composableLambdaInstance(-1043186517, false, HeaderLabel())
    }

    /** The header's content in compiled form (item scope, composer, changed). */
    private class HeaderLabel : (Any?, Composer, Int) -> Unit {
        override fun invoke(scope: Any?, composer: Composer, changed: Int) =
            composer.callComposable { FourColorGradientLabel(Modifier.padding(start = 16.dp, top = 16.dp, bottom = 8.dp)) }
    }
}
