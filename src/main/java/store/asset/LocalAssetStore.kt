package store.asset

import account.AccountManager
import app.appserver.AppServerClients
import app.appserver.HttpClientHolder
import app.billing5.AssetData
import app.billing5.AssetPurchaseParam
import app.billing5.AssetQueryFailure
import app.billing5.AssetQueryMeResponse
import app.billing5.AssetReceiptList
import app.billing5.AssetResult
import app.billing5.AssetResumeParam
import app.billing5.AssetResumeResult
import app.billing5.AssetSuccess
import app.config.remote.RemoteConfig
import assetresult.ErrorResult
import assetresult.LoadingState
import assetresult.ResumeErrors
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The user's asset rights on the app server (api/asset/me/rights: [AssetQueryMeResponse]), held for the
 * process. BillingFacade's VIP state reads [hasAsset] and [assets]; the login hands the rights' assets to
 * [syncAssets]; a server purchase adds its asset ([addAll], UiEffectCoroutine 9); the account deletion reads
 * the list ([getLocalAssetList2]); the store's purchases are resumed on the server ([resumePurchases],
 * billing2.PurchaseResultHandler 14).
 */
object LocalAssetStore {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val held = MutableStateFlow<List<AssetData>?>(null)

    /** The assets last answered by the server (null before the first answer). */
    val assets: List<AssetData>? get() = held.value

    /** True while one of the held assets is active. */
    val hasAsset = MutableStateFlow(false)

    private fun hold(list: List<AssetData>?) {
        held.value = list
        hasAsset.value = list?.any { it.isActive() } == true
    }

    fun addAll(list: List<AssetData>) = hold((assets.orEmpty() + list).distinct())

    fun getLocalAssetList2(): List<AssetData>? = assets

    /** Holds [assets] as the user's rights and hands [handler] an AssetSuccess of them. */
    fun syncAssets(assets: List<AssetData>, handler: (AssetResult) -> Unit) {
        hold(assets)
        handler(AssetSuccess(ArrayList(assets)))
    }

    /**
     * Asks the server for the user's rights at [url] (the rights URL that the callers hand on; null: the
     * app server's api/asset/me/rights) and holds them; [handler] gets AssetSuccess, or AssetQueryFailure
     * when no answer came.
     */
    fun fetchAssets(url: String?, handler: (AssetResult) -> Unit) {
        val target = url ?: (serverUrl() + "api/asset/me/rights?include_expired=true")
        scope.launch {
            val body = call(Request.Builder().url(target).build())
            val response = body?.let { runCatching { Gson().fromJson(it, AssetQueryMeResponse::class.java) }.getOrNull() }
            if (response == null) handler(AssetQueryFailure("no answer from $target")) else syncAssets(response.assets, handler)
        }
    }

    /**
     * Hands the store's purchases to the server (api/asset/resume) so that they become the user's assets;
     * [callback] gets ErrorResult (the server's answer) when nothing failed, else LoadingState.NotLogin,
     * LoadingState.ServerError (no answer) or ResumeErrors (the purchases that the server refused).
     */
    fun resumePurchases(purchases: List<AssetPurchaseParam>, callback: kotlin.jvm.functions.Function1<Any?, *>) {
        if (!AccountManager.isLoggedIn) {
            callback(LoadingState.NotLogin)
            return
        }
        val param = AssetResumeParam(AssetReceiptList(purchases), hashMapOf("platform" to "android"))
        val request = Request.Builder().url(serverUrl() + "api/asset/resume")
            .post(Gson().toJson(param).toRequestBody("application/json".toMediaType())).build()
        scope.launch {
            val result = call(request)?.let { runCatching { Gson().fromJson(it, AssetResumeResult::class.java) }.getOrNull() }
            when {
                result == null -> callback(LoadingState.ServerError)
                !result.failure.isNullOrEmpty() -> callback(ResumeErrors(result.failure))
                else -> {
                    result.success?.let { addAll(it) }
                    callback(ErrorResult(result))
                }
            }
        }
    }

    private fun serverUrl() = RemoteConfig.getString("App", "Server", "BP", "AppServerUrl")

    /** The body of a successful call with the app server's client, else null. */
    private suspend fun call(request: Request): String? = withContext(Dispatchers.IO) {
        try {
            (AppServerClients.clientHolder.value as HttpClientHolder).client.newCall(request).execute()
                .use { if (it.isSuccessful) it.body?.string() else null }
        } catch (e: Exception) {
            null
        }
    }
}
