package assets

import android.app.Activity
import app.billing4.BillingFacade
import app.billing5.AssetData
import app.billing5.AssetResult
import app.billing5.AssetSuccess
import app.placement.InAppPlacement
import kotlinx.coroutines.CompletableDeferred
import store.asset.LocalAssetStore

/**
 * The user's asset rights as the login's end waits for them (LoginFlowSuspendLambda kind 2): [load] asks
 * the app server through BillingFacade.loadAssets, [awaitLoaded] waits for that answer, [hasAssets] says
 * whether one of the held assets (LocalAssetStore) is active.
 */
object AssetRepository {
    private var pending = CompletableDeferred<Unit>()

    /** Loads the rights for [activity] and [source]; a load started while one runs waits with it. */
    fun load(activity: Activity?, source: InAppPlacement?) {
        val done = synchronized(this) {
            if (pending.isCompleted) CompletableDeferred<Unit>().also { pending = it } else pending
        }
        BillingFacade.loadAssets(activity, source, onStateChange = { done.complete(Unit) })
    }

    /** Returns once the last load has its answer (a failed query included). */
    suspend fun awaitLoaded() = pending.await()

    fun hasAssets(): Boolean = LocalAssetStore.hasAsset.value

    /**
     * The held assets named [name] (MultiStateSuspendLambda kind 4) as an AssetSuccess labelled with the name; null when
     * none of that name is held.
     */
    fun fetch(name: String): AssetResult? {
        val found = LocalAssetStore.assets.orEmpty().filter { it.name == name }
        if (found.isEmpty()) return null
        return AssetSuccess(ArrayList(found)).also { it.label = name }
    }

    /**
     * The held assets whose names are in [names] (MultiStateSuspendLambda kind 5); null while no asset list has been
     * loaded yet.
     */
    fun fetchAll(names: List<*>): AssetListResponse? {
        val held = LocalAssetStore.assets ?: return null
        return AssetListResponse(held.filter { it.name in names }, null)
    }
}

/** The answer of [AssetRepository.fetchAll]: the assets found, or the error that stopped the query. */
class AssetListResponse(val items: List<AssetData>?, val error: Any?)
