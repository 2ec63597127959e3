package app.startup

import app.config2.LoadState
import app.config2.RemoteConfigReader

/**
 * The wait for the remote config's first load as a suspend function (kind 1, the Trustpilot prompt's
 * resolver): suspends until the load has ended and answers whether it succeeded.
 */
class AwaitInitialization(@JvmField val kind: Int, @JvmField val owner: Any?) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean {
        RemoteConfigReader.waitForInitialization(-1)
        return RemoteConfigReader.initializationState.value == LoadState.Success
    }
}
