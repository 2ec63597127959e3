/*
 * Checks that a view-model store stays shared while screen observers live. Two
 * ScreenTrackingObserver instances get ON_CREATE, a FlowViewModel is put into the store from
 * ViewModelLookup(2), and the store must survive the first ON_DESTROY. It must be cleared on the
 * second. Each lookup is read by calling invoke on a new lookup object.
 */
package app.compose

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** The sign-in flow's screens share one view-model store until the last of them is destroyed. */
class FlowScopeTest {
    /**
     * Records onCleared, which ViewModelStore.clear calls on each view model it holds, so the test
     * sees when the shared store is torn down.
     */
    class FlowViewModel : ViewModel() {
        var cleared = false
        override fun onCleared() { cleared = true }
    }

    /**
     * The observers get their events passed in directly, so this owner's lifecycle is never moved;
     * createUnsafe skips the main-thread check.
     */
    private val owner = object : LifecycleOwner {
        override val lifecycle: Lifecycle = LifecycleRegistry.createUnsafe(this)
    }

    @Test
    fun flowStoreLivesUntilTheLastScreenLeaves() {
        val signIn = ScreenTrackingObserver(0)
        val signUp = ScreenTrackingObserver(2)
        signIn.onStateChanged(owner, Lifecycle.Event.ON_CREATE)
        signUp.onStateChanged(owner, Lifecycle.Event.ON_CREATE)
        val store = ViewModelLookup(2).invoke() as ViewModelStore
        val viewModel = ViewModelProvider(store, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = FlowViewModel() as T
        })[FlowViewModel::class.java]

        signIn.onStateChanged(owner, Lifecycle.Event.ON_DESTROY)
        assertSame(store, ViewModelLookup(0).invoke())
        assertFalse(viewModel.cleared)

        signUp.onStateChanged(owner, Lifecycle.Event.ON_DESTROY)
        assertTrue(viewModel.cleared)
        assertNotSame(store, ViewModelLookup(1).invoke())
        // The workout scope is another store.
        assertNotSame(ViewModelLookup(1).invoke(), ViewModelLookup(3).invoke())
    }
}
