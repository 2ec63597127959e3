/*
 * Drives StateSetter over a shared Compose state by kind number: kind 12 runs its callback once
 * and marks the state true, kind 5 clears the state only when given true, and kind 11 scales a
 * Float state.
 */
package app.actions

import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Test

class StateSetterTest {
    @Test
    fun onceKindsRunTheirCallbackOnlyOnce() {
        val shown = mutableStateOf<Any?>(false)
        var runs = 0
        val setter = StateSetter(shown, 12)
        val callback: () -> Unit = { runs++ }
        setter.invoke(callback)
        setter.invoke(callback)
        assertEquals(1, runs)
        assertEquals(true, shown.value)
    }

    @Test
    fun clearKindResetsOnlyOnTrueAndScaleKindMultiplies() {
        val flag = mutableStateOf<Any?>(true)
        StateSetter(flag, 5).invoke(false)
        assertEquals(true, flag.value)
        StateSetter(flag, 5).invoke(true)
        assertEquals(false, flag.value)
        // Kind 11 multiplies the state's 2f by the argument 3, giving 6f.
        assertEquals(6f, StateSetter(mutableStateOf<Any?>(2f), 11).invoke(3) as Float, 0f)
    }
}
