package store.asset

import app.appserver.AppServerClients
import app.appserver.HttpClientHolder
import app.billing5.AssetBuyParam
import app.billing5.AssetBuyResult
import app.billing5.AssetPurchaseParam
import app.config.remote.RemoteConfig
import com.google.gson.Gson
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The app server's asset purchase (UiEffectCoroutine kind 9): a store purchase is handed over as an [AssetBuyParam]
 * (the purchase, the country and the platform, as LocalAssetStore.resumePurchases sends its device info) to
 * api/asset/buy; the answer is the bought asset, or null when the server gave none (the purchase then failed).
 */
object AssetApiClient {
    suspend fun purchase(param: AssetPurchaseParam): AssetBuyResult? = withContext(Dispatchers.IO) {
        val body = AssetBuyParam(param, Locale.getDefault().country, hashMapOf("platform" to "android"))
        val request = Request.Builder().url(RemoteConfig.getString("App", "Server", "BP", "AppServerUrl") + "api/asset/buy")
            .post(Gson().toJson(body).toRequestBody("application/json".toMediaType())).build()
        try {
            (AppServerClients.clientHolder.value as HttpClientHolder).client.newCall(request).execute().use {
                if (it.isSuccessful) it.body?.string()?.let { json -> Gson().fromJson(json, AssetBuyResult::class.java) } else null
            }
        } catch (e: Exception) {
            null
        }
    }
}
