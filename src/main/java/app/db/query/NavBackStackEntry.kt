package app.db.query

import androidx.lifecycle.*

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.a0_2
import app.defaults.ContentCaptureWrapper
import app.dispatch3.ThunkDispatcher
import bundles.BundleUtils
import kotlin.collections.O_2
import lazyinit.lazyValue
import statestore.StateRegistryCore

/**
 * Holds the saved state, arguments and lifecycle of a back stack [entry].
 */
class NavBackStackEntry(val entry: androidx.navigation.NavBackStackEntry) {
    /**
     * Guards the one-time attach and restore in updateState.
     */
    var attached = false

    val destination = entry.destination

    val arguments: Bundle? = entry.arguments

    var hostState = entry.hostState

    val viewModelStore = entry.viewModelStore

    val id = entry.id

    val savedStateBundle: Bundle? = entry.savedStateBundle

    val savedStateController = ContentCaptureWrapper(StateRegistryCore(entry, ThunkDispatcher(entry, 0)))

    val lifecycleRegistry: LifecycleRegistry

    /**
     * The upper bound of the state this entry's lifecycle may reach.
     */
    var maxLifecycleState: Lifecycle.State

    val viewModelProvider: ViewModelProvider

    init {
        // The provider is built from a lazy created before the registry and read right after it
        val providerLazy = lazyValue(NavEntryInitializer(0))
        lifecycleRegistry = LifecycleRegistry(entry)
        maxLifecycleState = Lifecycle.State.INITIALIZED
        viewModelProvider = providerLazy.value as ViewModelProvider
    }

    val savedStateHandleLazy = lazyValue(NavEntryInitializer(1))

    /**
     * Returns a copy of [arguments], or null when there are none.
     */
    fun copyArguments(): Bundle? {
        val from = arguments ?: return null
        O_2.c()
        // Starts from an empty bundle and copies the entries, so keys added to or removed from the
        // copy leave arguments untouched.
        val bundle = BundleUtils.bundleOf(*arrayOf<Pair<String, Any?>>())
        bundle.putAll(from)
        return bundle
    }

    /**
     * Updates the lifecycle state from [hostState], capped at [maxLifecycleState].
     */
    fun updateState() {
        // Runs only on the first call. Later calls only adjust the lifecycle state.
        if (!attached) {
            // Perform the Saved State Controller attach once
            (savedStateController.controller as StateRegistryCore).performAttach()
            attached = true
            if (viewModelStore != null) {
                a0_2.f(entry)
            }
            savedStateController.performRestore(savedStateBundle)
        }
        // Takes the lower of the two states by ordinal. For example, host RESUMED with max STARTED
        // gives STARTED, and host CREATED with max STARTED gives CREATED.
        if (hostState.ordinal < maxLifecycleState.ordinal) {
            lifecycleRegistry.currentState = hostState
        } else {
            lifecycleRegistry.currentState = maxLifecycleState
        }
    }

    override fun toString(): String = "${NavDestinationEntry::class.simpleName}($id) destination=$destination"
}
