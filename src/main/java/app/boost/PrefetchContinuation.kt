package app.boost

import app.api.ServerApi
import app.coroutine.context.CoroutineScope

class PrefetchContinuation {
    suspend fun CoroutineScope.prefetch() {
        ServerApi.fetchWithFlag()
            ?.also { result ->
                BoostManager.saveBoostResponse(result.assets)
        } ?: BoostManager.prependMiniGame(BoostManager.loadBoostList()).also {
            BoostManager.boostListFlow.compareAndSet(null, it)
        }
    }
}
