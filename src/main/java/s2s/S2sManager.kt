package s2s

import app.config2.AccountS2sConfigManager
import startup.PreloadState

/**
 * The account's S2S config manager under the names that AccountLoginService.loadUserProfile uses;
 * it runs the same start as MultiTypeHandler's VIP start (case ids, stored config, init, fetch).
 */
typealias S2sManager = AccountS2sConfigManager
typealias S2sState = PreloadState

/** Reloads the case ids of the signed-in account (refreshCaseIds). */
fun AccountS2sConfigManager.ensureConfigured() = refreshCaseIds()

/** Loads the stored config; the caller then marks the state PRELOADED. */
fun AccountS2sConfigManager.preload() = loadFromStorage()

/** Starts the manager on the given audience and status listener (init). */
fun AccountS2sConfigManager.start(params: Map<String, String>, statusListener: (String) -> Any?) =
    init(HashMap<String, Any?>(params), statusListener)

/** Runs the first fetch and answers whether its config was applied. */
suspend fun AccountS2sConfigManager.awaitFirstFetch(): Boolean = fetchAndApply()
