package events

import app.coroutine4.EventLiveData

/**
 * The action sync's event streams (app.lanvafen.sync.ActionSyncManager): an EventLiveData of the
 * given mode that carries a module's name when its sync ends, or a (module, result) pair.
 */
class ModuleNotifier(mode: Int) : EventLiveData<Any?>(mode) {
    /** Tells the observers that [module]'s sync ended (from any thread). */
    fun dispatch(module: String) = postValue(module)
}
