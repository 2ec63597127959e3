package persistence

/**
 * The store that analytics.ServiceFactory's second constructor is given (it keeps nothing of it and
 * builds kind 11). Nothing else names the type.
 */
interface EventStore
