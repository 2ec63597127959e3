package callbacks

/**
 * Takes a finished request's result (account.login.MultiActionFunction: kind 17 a load's data list,
 * empty when the load failed; kind 22 a purchase result, after the subscription refresh on success).
 */
typealias ResultCallback = (Any?) -> Unit
