package app.subscribe

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.camera.preview.PreviewTransform

/**
 * The offer pages' host's cleanup (PreviewTransform.observeViewModel adds one per view): when the view that
 * it watched dies and no later view took the host over (the host's version is still [version]), the host's
 * version becomes -1 (no view: isReady's check) until the next view observes again. The host keeps its
 * fragment manager and view model, which the page's next view (MainFragment.handleAppOpen) observes again.
 */
class LifecycleCleanupObserver(private val version: Int, private val host: PreviewTransform) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        if (host.version == version) {
            host.version = -1
        }
    }
}
