package strategy

import contract.JsonStrategy

/** Holds the strategies that the application's start registers. */
object StrategyRouter {
    val registry = Registry()

    class Registry {
        val jsonStrategies: MutableList<JsonStrategy> = ArrayList()
        val actionStrategies: MutableList<Any> = ArrayList()
    }
}
