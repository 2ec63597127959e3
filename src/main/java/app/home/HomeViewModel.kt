/*
 * Adapter that maps item classes to PlayerDelegates through register and passes submitted item
 * lists to its SelectionState.
 */
package app.home

import app.adapter2.MultiTypeAdapter
import app.playback.PlayerDelegate
import callback.SelectionCallback
import app.di.ProviderFactory
import kotlinx.coroutines.Dispatchers
import selection.SelectionState

/** HomeViewModel under its short name (MyPlanDetailFragment's list adapter: b_2(), m = register). */
typealias b_2 = HomeViewModel

class HomeViewModel : MultiTypeAdapter() {
    val adapter = SelectionState(this, SelectionCallback(this, 14), Dispatchers.IO)

    /**
     * Returns whatever register returns for the class and delegate pair.
     */
    fun m(clazz: Class<*>, delegate: PlayerDelegate) = register(clazz, delegate)

    fun submitItems(value: List<Any>) {
        // Builds a new ProviderFactory on every submit.
        adapter.submit(value, ProviderFactory(23))
    }
}
