package app.billing4

import account.AccountManager
import account.LoginState
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import app.billing3.BillingManager
import app.preferences.PrefsHolder
import app.preferences.SharedPrefs
import app.billing5.AssetData
import app.discount.DiscountEligible
import com.android.billingclient.api.ProductDetails
import app.discount.DiscountResult
import app.discount.toOutcome
import app.appserver.AppServerClients
import app.appserver.HttpClientHolder
import flows.flowToStateFlow
import flows.liveDataToStateFlow
import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger
import logs.billingLogger
import app.placement.InAppPlacement as PurchaseSource
import storage.sharedPrefs
import store.asset.LocalAssetStore
import kotlin.coroutines.resume
import purchase.BillingError
import purchase.RestoreFailure
import purchase.RestoreSuccess

/**
 * Shared singleton; its VIP flows start in init and live as long as the process.
 */
object BillingFacade : PrefsHolder {
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the others in this scope.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** Manual override of the VIP state; [VipOverride.NotSet] follows the login and purchase state. */
    val vipOverride = MutableStateFlow(VipOverride.NotSet)

    val isVipState: StateFlow<Boolean>

    val isVipLiveData: LiveData<Boolean>

    init {
        val loginState = AccountManager.loginStatus
        // Falls back to NotLogin while the LiveData has no value yet.
        val loginStateFlow = liveDataToStateFlow(loginState, loginState.value ?: LoginState.NotLogin, scope)
        val hasAsset = LocalAssetStore.hasAsset
        // Recomputes whenever any of the four sources emits. With no override, logged-out users
        // follow the billing VIP flag and logged-in users follow their assets.
        val combined = combine(vipOverride, loginStateFlow, hasAsset, BillingManager.getPurchaseState().asFlow().map { it == true }) { vipMode, login, assetsPresent, billingVip ->
            // ordinals 1 and 2 force the VIP state on and off
            when (vipMode.ordinal) {
                0 -> if (login != LoginState.Login) billingVip else assetsPresent || vipAssets().isNotEmpty()
                1 -> true
                2 -> false
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // Computed synchronously so isVipState holds a value before the first combined emission.
        // Keep these branches in step with the combine lambda above.
        val initial = when (vipOverride.value.ordinal) {
            0 -> if (loginStateFlow.value != LoginState.Login) {
                BillingManager.checkSubscribed()
            } else {
                hasAsset.value || vipAssets().isNotEmpty()
            }
            1 -> true
            2 -> false
            else -> throw NoWhenBranchMatchedException()
        }
        isVipState = flowToStateFlow(combined, initial, scope)
        // distinctUntilChanged spares observers repeated equal values.
        isVipLiveData = isVipState.asLiveData(scope.coroutineContext).distinctUntilChanged()
    }

    override fun getPrefs(): SharedPrefs = sharedPrefs("vip")

    /**
     * Suspends until BillingManager invokes the callback and resumes with its result.
     */
    suspend fun restorePurchases(): Any? = suspendCancellableCoroutine<Any?> { continuation ->
        BillingManager.refresh(null, null) { result -> continuation.resume(result) }
    }

    /**
     * The offer pages' restore click (compiled form: the four nulls and the mask are defaulted slots): refreshes
     * the store's purchases from [activity]; [callback] (a Function1, Kotlin's or Java's) gets RestoreSuccess, or
     * RestoreFailure with the refresh's error.
     */
    fun restorePurchases(activity: Activity?, config: Any?, a: Any?, b: Any?, c: Any?, callback: Any, mask: Int) {
        @Suppress("UNCHECKED_CAST") callback as (Any?) -> Any?
        BillingManager.refresh(activity, null) { data ->
            val state = data?.state
            callback(if (state == null) RestoreSuccess else RestoreFailure((state as? BillingError)?.message ?: state.toString()))
        }
    }

    suspend fun purchase(activity: Activity?, source: PurchaseSource?): Any? =
        suspendCancellableCoroutine<Any?> { continuation ->
            BillingManager.purchase(activity, source) { result -> continuation.resume(result) }
        }

    /** Classifies the user by the platforms their assets were bought on. */
    fun paidUserType(): SubscriptionPlan {
        // Logged-in users are classified by asset platform, compared case-insensitively. A null or
        // empty asset list gives NoAsset. Assets that mix groups, such as google and apple, fall
        // through to Paid_Other_Users.
        val type = if (AccountManager.loginStatus.value == LoginState.Login) {
            val assets = LocalAssetStore.assets
            if (!assets.isNullOrEmpty()) {
                when {
                    assets.all { it.platform.equals("google", true) } -> SubscriptionPlan.Paid_GPOnly_Users
                    // Both stripe and paypal count as web, so a mix of the two is still web-only.
                    assets.all { it.platform.equals("stripe", true) || it.platform.equals("paypal", true) } ->
                        SubscriptionPlan.Paid_WebOnly_Users
                    assets.all { it.platform.equals("apple", true) } -> SubscriptionPlan.Paid_ASOnly_Users
                    else -> SubscriptionPlan.Paid_Other_Users
                }
            } else {
                SubscriptionPlan.NoAsset
            }
        } else if (isVip()) {
            SubscriptionPlan.Paid_Other_Users
        } else {
            SubscriptionPlan.NoAsset
        }
        if (Logger.enabled) {
            billingLogger.d(type.toString())
        }
        return type
    }

    /**
     * Case-insensitive substring match on productId. A null store gives an empty list.
     */
    fun vipAssets(): List<AssetData> =
        LocalAssetStore.assets?.filter { it.productId.contains("WBS", ignoreCase = true) } ?: emptyList()

    fun isVip(): Boolean = isVipState.value

    /** The VIP state as the plan detail and workout-ready pages observe it ([isVipLiveData]). */
    val subscriptionState: LiveData<Boolean>
        get() = isVipLiveData

    /** Whether the user is VIP now ([isVip]), read as a property (WorkoutReadyFragment) or a call (StartClickListener). */
    val hasSubscription: Boolean
        get() = isVip()

    fun hasSubscription(): Boolean = isVip()

    fun loadAssets(
        activity: Activity? = null,
        source: PurchaseSource? = null,
        assets: List<AssetData>? = null,
        token: String? = null,
        restore: Boolean = true,
        assetJsonCallback: (String) -> Unit = {},
        preAssetJsonCallback: (String) -> Unit = {},
        onStateChange: (Any?) -> Unit = {}
    ) {
        val handler = AssetResultHandler(
            token,
            preAssetJsonCallback,
            onStateChange,
            activity,
            source,
            restore,
            assetJsonCallback
        )
        // Given assets are synced instead of fetched, so token then reaches only the handler.
        if (assets != null) {
            LocalAssetStore.syncAssets(assets, handler)
            return
        }
        LocalAssetStore.fetchAssets(token, handler)
    }

    /**
     * GETs [url] with the app server's client (JustFitApplication.refreshAssetRights: the user's asset
     * rights) and hands [callback] the body on the main thread; a failed call or a bad URL gives null.
     */
    fun request(url: String, callback: (String?) -> Any?) {
        scope.launch(Dispatchers.IO) {
            val body = try {
                (AppServerClients.clientHolder.value as HttpClientHolder).client
                    .newCall(Request.Builder().url(url).build()).execute()
                    .use { if (it.isSuccessful) it.body?.string() else null }
            } catch (e: Exception) {
                null
            }
            withContext(Dispatchers.Main) { callback(body) }
        }
    }

    /**
     * Buys [productId] with the first offer that the store lists in [details] (the guide's purchase
     * clicks); without an offer no purchase starts. [onStateChange] gets what purchaseProduct reports.
     */
    fun startPurchase(
        activity: Activity?,
        productId: String,
        details: ProductDetails?,
        paymentEntrance: ReminderSource,
        onStateChange: (DiscountResult) -> Any?
    ) {
        val offerToken = details?.subscriptionOfferDetails?.firstOrNull()?.offerToken ?: return
        purchaseProduct(activity, productId, offerToken, paymentEntrance, onStateChange)
    }

    /**
     * Buys [productId] with its offer [offerToken]; [onStateChange] gets the product's
     * DiscountResult: DiscountEligible while the store's flow is open, then how it ended.
     */
    fun purchaseProduct(
        activity: Activity?,
        productId: String,
        offerToken: String,
        paymentEntrance: ReminderSource,
        onStateChange: (DiscountResult) -> Any?
    ) {
        val product = BillingManager.getProductLiveData(productId)?.value
        if (activity != null) onStateChange(DiscountResult(product, DiscountEligible))
        BillingManager.buy(activity, productId, offerToken) { data ->
            if (data != null) onStateChange(DiscountResult(product, data.state.toOutcome()))
        }
    }
}
