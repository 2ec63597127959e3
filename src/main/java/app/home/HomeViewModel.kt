package app.home

import app.adapter2.MultiTypeAdapter
import callback.SelectionCallback
import app.di.ProviderFactory
import kotlinx.coroutines.Dispatchers
import selection.SelectionState

class HomeViewModel : MultiTypeAdapter() {
    /**
     * This adapter is passed to both the state and its callback.
     */
    val adapter = SelectionState(this, SelectionCallback(this, 14), Dispatchers.IO)

    fun submitItems(value: List<Any>) {
        // A new ProviderFactory is created on every submit.
        adapter.submit(value, ProviderFactory(23))
    }
}
