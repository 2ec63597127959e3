// Library names: Compose runtime's frame clock under M0: X_2 MonotonicFrameClock; y0_2 the recomposer's runner block
// (a suspend block over the recomposition scope and the parent frame clock; a = run it, `import M0.a`).
package M0

import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.CoroutineScope

typealias X_2 = MonotonicFrameClock

typealias y0_2 = suspend (CoroutineScope, MonotonicFrameClock) -> Any?

suspend fun y0_2.a(scope: CoroutineScope, parentFrameClock: MonotonicFrameClock): Any? = this(scope, parentFrameClock)
