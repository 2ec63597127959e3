/*
 * Wraps one of two zero-argument actions picked by variant. Variant 0 casts the six captured
 * values to three callbacks and three states, sets the handled state to true and the visible state
 * to false, then picks a callback by the ordinal of the DialogAction held in the third state.
 * Every other variant copies the given saver, registry, key, value and inputs into a holder, and
 * acts on a changed registry or key only when the holder already has an entry. Each call returns
 * Unit.
 */
package app.guide

import M0.*
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import W0.y
import email.DialogAction
import kotlin.NoWhenBranchMatchedException
import androidx.compose.runtime.saveable.Saver

/**
 * Variant 0 runs the callback that matches the chosen [DialogAction];
 * any other variant rebinds a saveable holder to its current registry, key, value and inputs.
 */
class ActionRunner(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val variant: Int
) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (variant) {
            0 -> {
                val firstAction = first as Function0<*>
                val secondAction = second as Function0<*>
                val thirdAction = third as Function0<*>
                val handledState = fourth as MutableState<Any?>
                val visibleState = fifth as MutableState<Any?>
                val actionState: State<Any?> = sixth as MutableState<Any?>
                // Both states are written before any callback runs, so a callback that reads them
                // already sees the new values.
                handledState.value = true
                visibleState.value = false
                // Ordinal 0 runs the third callback, 1 the first and 2 the second; any other
                // ordinal throws NoWhenBranchMatchedException.
                val ordinal = (actionState.value as DialogAction).ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw NoWhenBranchMatchedException()
                        }
                        secondAction.invoke()
                    } else {
                        firstAction.invoke()
                    }
                } else {
                    thirdAction.invoke()
                }
                return Unit
            }
            else -> {
                val holder = first as W0.b_2<Any?>
                val saver = second as Saver<Any?, Any>
                val registry = third as androidx.compose.runtime.saveable.SaveableStateRegistry?
                val key = fourth as String?
                val inputs = sixth as Array<Any?>?
                val previousRegistry = holder.b
                // changed ends true if the key differs; with an equal key it takes the result of
                // the registry identity check. Example: same key and a new registry give true;
                // same key and the same registry give false.
                var changed = true
                val registryChanged: Boolean
                if (previousRegistry !== registry) {
                    holder.b = registry
                    registryChanged = true
                } else {
                    registryChanged = false
                }
                if (holder.c != key) {
                    holder.c = key
                } else {
                    changed = registryChanged
                }
                // Saver, value and inputs are replaced on every call, whether or not anything
                // changed.
                holder.a = saver
                holder.d = fifth
                holder.e = inputs
                val entry = holder.f
                // A changed registry or key drops the old registration and registers again.
                if (entry != null && changed) {
                    (entry as androidx.compose.runtime.saveable.SaveableStateRegistry.Entry).y()
                    holder.f = null
                    holder.d()
                }
                return Unit
            }
        }
    }
}
