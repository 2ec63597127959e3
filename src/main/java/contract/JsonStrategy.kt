package contract

/** A user-data module of the strategy router (strategy.StrategyRouter.registry.jsonStrategies): the sync's TaskHandler. */
typealias JsonStrategy = app.callbacks2.TaskHandler
