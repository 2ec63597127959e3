package life.enerjoy.justfit.lanvafen.appserver.body

/**
 * A Boost tab card as app.compose.LambdaDispatcher2 kind 2 reads it (isWorkoutGame, the boost's name): the card's boost,
 * as ActionDispatcher kind 5's card click reads the same two for the same events.
 */
typealias BoostCard = BoostInfo
