package links

import linkstrategies.LinkStrategy

/** Routes links to the strategy registered for their key. */
object LinkRouter {
    val strategyHolder = StrategyHolder()

    class StrategyHolder {
        val strategies: MutableList<LinkStrategy> = ArrayList()
    }
}
