// Stand-ins for a dismissible bottom sheet's internal state that PlanSuspendTask task 1 runs (the offset animator it
// animates back by its offset, the visibility it then clears), and the session block of task 4
// (a suspend block run in PlatformTextInputSessionScope, handed to establishTextInputSession).
@file:Suppress("UNCHECKED_CAST")

package app.ui.sheet

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlin.coroutines.Continuation

class DismissibleSheetState(val offsetAnimator: SheetOffsetAnimator, val visibility: SheetVisibility)

class SheetOffsetAnimator(initialOffset: Float) {
    private val animatable = Animatable(initialOffset)

    val offset: Float get() = animatable.value

    /** Animates the offset by delta (suspends the caller's continuation until it ends). */
    fun animateBy(delta: Float, continuation: Continuation<*>): Any? {
        val block: suspend () -> Any? = { animatable.animateTo(animatable.value + delta) }
        return (block as Function1<Continuation<*>, Any?>).invoke(continuation)
    }
}

class SheetVisibility(val state: MutableState<Boolean> = mutableStateOf(true))
