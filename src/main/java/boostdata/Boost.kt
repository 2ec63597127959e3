package boostdata

/** A boost as LambdaDispatcher2 kinds 16/17 read it (its name for the click events): the Boost tab's BoostInfo. */
typealias Boost = life.enerjoy.justfit.lanvafen.appserver.body.BoostInfo
