package app.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * The item content of a lazy list over [items] (app.main.actions.MainLambda kind 2: one item per exercise):
 * [row] draws the element at the item's index and [separator] follows every element but the last. Arguments
 * are the item scope, the index, the composer and the changed flags. (A reading: nothing constructs kind 2.)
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
}
