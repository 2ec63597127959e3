package callbacks

import choice.ServiceOption
import choice.ServicePicker

/** A click over two values (app.screens.ListItemLambda kind 1): 7 hands the option to the select callback, 8 picks it. */
class PairAction(val kind: Int, val first: Any?, val second: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            7 -> (first as (Any?) -> Any?).invoke(second)
            8 -> (first as ServicePicker).pick(second as ServiceOption)
            else -> throw IllegalStateException("PairAction kind $kind")
        }
    }
}
