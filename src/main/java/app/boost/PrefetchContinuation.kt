package app.boost

import app.api.ServerApi
import kotlinx.coroutines.CoroutineScope
import json.GsonUtils
import kotlin.coroutines.Continuation
import life.enerjoy.justfit.lanvafen.appserver.body.LoginResponseV2

/**
 * The boost-list prefetch that the application's start launches on BoostManager for a user without
 * VIP (MultiTypeHandler: `PrefetchContinuation(2, null)`, the coroutine body and its completion).
 */
class PrefetchContinuation(val label: Int, val completion: Continuation<Any?>?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = scope.prefetch()

    suspend fun CoroutineScope.prefetch() {
        ServerApi.fetchWithFlag()
            ?.also { result ->
                BoostManager.saveBoostResponse(result.assets)
        } ?: BoostManager.prependMiniGame(BoostManager.loadBoostList()).also {
            BoostManager.boostListFlow.compareAndSet(emptyList(), it)
        }
    }

    /** The boost list's answer (api/boost/list: onboarding, "boost_list" trainings, recipes) read as the rights' Boosts. */
    private val Map<String, Any?>.assets: LoginResponseV2.Rights.Boosts?
        get() = GsonUtils.createGson().let { it.fromJson(it.toJsonTree(this), LoginResponseV2.Rights.Boosts::class.java) }
}
