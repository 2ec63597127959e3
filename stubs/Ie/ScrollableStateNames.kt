// Stands in for Compose foundation's internal default scrollable state as CoroutineTaskRunner kind 6 reads it:
// b whether a scroll is in progress, d the mutex that scrolls run under, c the scope that owns the running scroll.
package Ie

import androidx.compose.foundation.MutatorMutex
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class S(@JvmField val c: Q_2) {
    @JvmField val b: MutableState<Any?> = mutableStateOf(false)
    @JvmField val d = MutatorMutex()
}
