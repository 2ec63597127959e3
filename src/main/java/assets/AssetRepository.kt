package assets

import android.app.Activity
import app.billing4.BillingFacade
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
}
