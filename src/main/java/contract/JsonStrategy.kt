package contract

/** A strategy of the strategy router (strategy.StrategyRouter.registry.jsonStrategies). */
interface JsonStrategy
