package app.subscribe

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.camera.preview.PreviewTransform

/**
 * The offer pages' host's cleanup (PreviewTransform.observeViewModel adds one per view): when the view that
 * it watched dies and no later view took the host over (the host's version is still [version]), the host
 * lets go of that view's fragment manager and view model, so it reads as not ready until it is set up again.
 */
class LifecycleCleanupObserver(private val version: Int, private val host: PreviewTransform) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        if (host.version == version) {
            host.fragmentManager = null
            host.viewModel = null
        }
    }
}
