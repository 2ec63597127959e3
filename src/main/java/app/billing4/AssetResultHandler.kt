package app.billing4

import app.billing5.AssetResult
import app.billing5.AssetSuccess
import app.placement.InAppPlacement as PurchaseSource
import com.google.gson.Gson
import android.app.Activity
import store.asset.LocalAssetStore

/**
 * What BillingFacade.loadAssets does with the asset query's result (LocalAssetStore.syncAssets /
 * fetchAssets): [preAssetJsonCallback] gets the assets' JSON, [onStateChange] the result (an AssetResult:
 * SettingsResultHandler 2 reads it), and [assetJsonCallback] the JSON last, also after a failed query (the
 * assets still held), so that a caller waiting for it (AccountLoginService) goes on. [token], [activity],
 * [source] and [restore] are the load's own arguments, kept with it.
 */
class AssetResultHandler(
    val token: String?,
    private val preAssetJsonCallback: (String) -> Unit,
    private val onStateChange: (Any?) -> Unit,
    val activity: Activity?,
    val source: PurchaseSource?,
    val restore: Boolean,
    private val assetJsonCallback: (String) -> Unit,
) : (AssetResult) -> Unit {
    override fun invoke(result: AssetResult) {
        val json = Gson().toJson(if (result is AssetSuccess) result.assets else LocalAssetStore.assets.orEmpty())
        preAssetJsonCallback(json)
        onStateChange(result)
        assetJsonCallback(json)
    }
}
