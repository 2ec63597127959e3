// Stands in for Compose's internal default draggable state as CoroutineTaskRunner kind 7 reads it: b whether a drag
// is in progress, d the mutex that drags run under, c the scope that owns the running drag.
package J0

import Ie.Q_2
import androidx.compose.foundation.MutatorMutex
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class X_2(@JvmField val c: Q_2) {
    @JvmField val b: MutableState<Any?> = mutableStateOf(false)
    @JvmField val d = MutatorMutex()
}
