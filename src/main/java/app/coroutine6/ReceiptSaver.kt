/*
 * Sends a purchase receipt to the server and, on success, records the token locally. saveReceipt
 * builds a SaveReceiptParam from the product and token, the default locale's country, and extra
 * parameters taken from common params, the session, the account uid and the last attribution path.
 * It serializes the request with Gson and posts it through ReceiptApi on the shared ApiClient.
 * Tracking events and Crashlytics log lines mark the attempt, success and failure. After success
 * it loads the cached receipts, merges the new token and writes them back with ReceiptCacheAction.
 */
package app.coroutine6

import app.achievement.WsUserInfoStore
import app.config.remote.RemoteConfig
import app.encoding.ParamEncoding
import app.helpers.AppUtils
import app.network4.ApiClient
import app.preferences.SharedPrefs
import app.profile.TrackingHelper
import app.util7.readBodyString
import app.util8.AppHelpers
import receipt.api.ReceiptApi
import receipt.SaveReceiptParam
import account.AccountManager
import analytics.CommonParams
import com.google.gson.Gson
import core.AppCore
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

object ReceiptSaver : CoroutineScope {

    /**
     * Coroutines launched in this scope run on the main thread unless they switch dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    val throttle = ApiClient(ParamEncoding())

    val apiService by lazy { throttle.create(ReceiptApi::class.java) }

    /**
     * With NONE mode the lazy is not synchronized, so concurrent first access from several threads
     * may build more than one SharedPrefs.
     */
    val preferences = lazy(LazyThreadSafetyMode.NONE) { SharedPrefs("") }

    val JSON_MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()

    /**
     * Returns false for empty arguments or a non-successful HTTP response; an exception thrown by
     * the network call is not caught here and reaches the caller.
     */
    suspend fun saveReceipt(productId: String, purchaseToken: String): Boolean {
        if (productId.isEmpty() || purchaseToken.isEmpty()) {
            return false
        }

        val purchaseInfo = SaveReceiptParam.PurchaseToken(productId, purchaseToken)
        val country = Locale.getDefault().country
        val extParams = HashMap<String, Any>(CommonParams.buildParams())
        extParams["ap_device_id"] = AppCore.getSessionId().orEmpty()
        var bp_user_id = AccountManager.uid
        val path_id = WsUserInfoStore.lastAttributionPathInfo?.pathId
        val path_name = WsUserInfoStore.lastAttributionPathInfo?.pathName.orEmpty()
        val path_language = WsUserInfoStore.lastAttributionPathInfo?.pathLanguage.orEmpty()
        // account_id and the attribution fields are added only for a signed-in uid, and the
        // attribution block also needs a non-empty pathId.
        if (bp_user_id.isNotEmpty()) {
            val appName = RemoteConfig.getString("App", "Server", "", "AppID")
            if (appName.isNotEmpty()) {
                extParams["account_id"] = "${appName}-$bp_user_id"
            }
            if (!path_id.isNullOrEmpty()) {
                extParams[""] = ""
                extParams[""] = bp_user_id
                extParams["bp_user_id"] = bp_user_id
                extParams["bundle_id"] = ""
                extParams["platform"] = "web"
                // 构建extra_info JSON对象
                val extraInfo = mapOf(
                    "" to "",
                    "acquisition_id" to path_id,
                    "ap_bundle_id" to "",
                    "ap_platform" to "Web",
                    "path_name" to path_name,
                    "path_language" to path_language,
                    "bp_product_id" to productId
                )
                try {
                    extParams["extra_info"] = Gson().toJson(extraInfo)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // If the attribution block did not run, bundle_id is still unset, so the package name and
        // "android" are used; otherwise its bundle_id is non-null and its "web" platform stays.
        if (extParams["bundle_id"] == null) {
            extParams["bundle_id"] = AppHelpers.getInstance().packageName.orEmpty()
            extParams["platform"] = "android"
        }
        val request = SaveReceiptParam(purchaseInfo, country, extParams)
        // The same map feeds all three events; the failure event also carries the error body text.
        val trackParams = hashMapOf("ProductID" to productId, "PurchaseToken" to purchaseToken)
        TrackingHelper.trackEvent("LE_SaveReceipt", trackParams.toMutableMap())
        AppHelpers.getCrashlytics().log("event: LE_SaveReceipt")
        val jsonRequestBody = Gson().toJson(request)
        val requestBody = jsonRequestBody.toRequestBody(JSON_MEDIA_TYPE)
        val response = apiService.saveReceipt(requestBody)
        if (response.isSuccessful) {
            TrackingHelper.trackEvent("LE_SaveReceipt_Success", trackParams.toMutableMap())
            AppHelpers.getCrashlytics().log("event: LE_SaveReceipt_Success")
            val receipts = LinkedHashMap<String, Set<String>>()
            // Loading into an empty map first means a missing or failed load leaves just the new
            // token, e.g. cached {"p1":["t1"]} plus p1/t2 becomes {"p1":["t1","t2"]}, and a
            // repeated token is not added twice.
            AppUtils.tryOrNull(ReceiptCacheAction(receipts, 0))
            val updatedReceipts = LinkedHashMap(receipts)
            val products = updatedReceipts[productId]?.toMutableSet() ?: mutableSetOf()
            products.add(purchaseToken)
            updatedReceipts[productId] = products
            AppUtils.tryOrNull(ReceiptCacheAction(updatedReceipts, 1))
            return true
        }
        // An absent error body is tracked as an empty message.
        val errorMessage = response.errorBody()?.readBodyString().orEmpty()
        trackParams["Error_Message"] = errorMessage
        TrackingHelper.trackEvent("LE_SaveReceipt_Fail", trackParams.toMutableMap())
        AppHelpers.getCrashlytics().log("event: LE_SaveReceipt_Fail")
        return false
    }
}
