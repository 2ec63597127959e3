package strategy

import app.billing2.UserDataStore
import contract.JsonStrategy

/** Holds the strategies that the application's start registers: its user-data modules are the user-data sync's (UserDataStore.listeners). */
object StrategyRouter {
    val registry = Registry()

    class Registry {
        val jsonStrategies: MutableList<JsonStrategy> get() = UserDataStore.listeners.primary
        val actionStrategies: MutableList<Any> = ArrayList()
    }
}
