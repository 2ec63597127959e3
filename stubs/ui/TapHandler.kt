// Stands in for Compose foundation's internal tap callback lambda (MultiStateSuspendLambda kind 7): a tap at an offset
// goes to its target.
package ui

import androidx.compose.ui.geometry.Offset

typealias TapTarget = (Offset) -> Unit

class TapHandler(private val target: TapTarget, private val kind: Int) : (Offset) -> Unit {
    override fun invoke(offset: Offset) = target(offset)
}
