// Stand-ins for Compose foundation's text-selection internals (the animated position's snapshotFlow pair, as
// account.login.CoroutineTaskRunner kind 5 runs it): G_2 reads the target from its state, J_2 collects each new target
// into an Animatable (animateTo in the given scope), and b collects a flow into a collector.
package I0

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class G_2(private val state: State<Any?>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.value
}

class J_2(
    private val kind: Int,
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val scope: CoroutineScope,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        scope.launch { animatable.animateTo((value as Number).toFloat()) }
    }
}

suspend fun <T> Flow<T>.b(collector: FlowCollector<T>) = collect(collector)
