/*
 * Ties one registered result key to a LifecycleOwner's events. On start it installs the callback
 * and hands over any result that arrived earlier, on stop it removes the callback, and on destroy
 * it unregisters the key.
 */
package app.activity

import activityresult.ActivityResultRegistry
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui2.getParcelableCompat
import E6.AppUtils
import androidx.activity.result.ActivityResultCallback

internal class ActivityResultObserver(
    private val registry: ActivityResultRegistry,
    private val key: String,
    private val callback: ActivityResultCallback<Any?>,
    private val contract: AppUtils,
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        if (Lifecycle.Event.ON_START === event) {
            val savedState = registry.savedState
            val pendingResults = registry.pendingResults
            registry.keyToCallback[key] = CallbackEntry(contract, callback)
            // A result already parsed while no callback was installed is delivered once, then
            // removed so a later start does not repeat it.
            if (pendingResults.containsKey(key)) {
                val parsedResult = pendingResults[key]
                pendingResults.remove(key)
                callback.onActivityResult(parsedResult)
            }
            // A raw ActivityResult kept in savedState is first removed, then parsed through the
            // contract and delivered, again only once.
            val result = getParcelableCompat(savedState, key) as ActivityResult?
            if (result != null) {
                savedState.remove(key)
                val prefetchResult = contract.handleActivityResult(result.data, result.resultCode)
                callback.onActivityResult(prefetchResult)
            }
        } else if (Lifecycle.Event.ON_STOP === event) {
            registry.keyToCallback.remove(key)
        } else if (Lifecycle.Event.ON_DESTROY === event) {
            registry.unregister(key)
        }
    }
}
