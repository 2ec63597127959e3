/*
 * Supplies text-menu data for a StoreHolder: kind 0 builds the ActionSpec and kind 1 the menu
 * position, each inside observeReads with the holder's callback for that key; kind 2 computes the
 * raw position.
 */
package app.actions

import androidx.compose.ui.geometry.Rect
import app.lambdas.SourceFunction
import app.menu.ActionSpec
import app.textmenu.ContextMenuDataSource

class ResultSupplier(
    private val holder:StoreHolder,
    private val source:ContextMenuDataSource,
    private val kind:Int)
    :Function0<Any>
{
    override fun invoke():Any =
        when (kind) {
            0 -> {
                val buildData = SourceFunction(source, 1)
                // Assigned inside the observed block, so this relies on observeReads running that
                // block before it returns; otherwise reading result throws.
                lateinit var result: ActionSpec
                holder.observer.observeReads("dataBuilder", holder.dataBuilderCallback) { result = buildData() as ActionSpec }
                result
            }
            1 -> {
                // Kind 2 takes the source's bounds in the holder's coordinates and shifts them by
                // where those coordinates' origin lies in the root.
                val positioner = ResultSupplier(holder, source, 2)
                lateinit var result: Rect
                holder.observer.observeReads("positioner", holder.positionerCallback) { result = positioner() as Rect }
                result
            }
            else ->
                holder.coordinatesProvider().let { coordinates -> source.boundsIn(coordinates).translate(coordinates.toRoot(0L)) }
        }
}
