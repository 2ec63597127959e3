package lifecycleflow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** A flow tied to an owner's lifecycle (ComposeParcelUtils.launchWithLifecycle): collect runs while the owner is at least STARTED. */
class LifecycleBoundFlow(val flow: Flow<*>, val lifecycleOwner: LifecycleOwner) {
    fun collect(action: suspend (Any?) -> Unit): Job =
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { flow.collect { action(it) } }
        }
}
