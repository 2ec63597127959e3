package host

/**
 * What LambdaDispatcher's throwing variant (kind 7) is built for; it keeps nothing of it. Nothing
 * else names the type.
 */
interface LambdaHost
