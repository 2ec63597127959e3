// Library names: androidx.lifecycle.Lifecycle; getCurrentState() = currentState.
package lifecycles

import androidx.lifecycle.Lifecycle

fun Lifecycle.getCurrentState(): Lifecycle.State = currentState
