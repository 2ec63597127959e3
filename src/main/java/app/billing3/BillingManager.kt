/*
 * Coordinates store purchases and subscription status as one shared object built on
 * billingDataSource and config, which must be set before most calls. connect loads the catalog and
 * the owned purchases. syncSubscription then recomputes the status with checkSubscribed and
 * publishes it through getPurchaseState. buy checks the network and the current subscription,
 * marks a purchase open and stores a pending callback. onStoreError or onPurchased later answers
 * that callback, and notifyErrorState closes the purchase on the main thread. refresh keeps a
 * separate refreshing flag, which notifyState releases.
 */
package app.billing3

import account.login.CoroutineTaskRunner
import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.k
import app.config3.TagLogger
import app.coroutine4.BillingDataSource
import app.preferences.SharedPrefs
import app.placement.InAppPlacement
import app.product.ProductConfig
import app.ui.selection.AttributionData
import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import debug.DebugTags
import iap.ProductInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import purchase.AlreadySubscribed
import purchase.BillingError
import purchase.NetworkUnavailable
import purchase.PurchaseState
import purchase.Purchased
import purchase.UserCancelled

object BillingManager {

    /**
     * When config is null, checkSubscribed falls back to the stored flag and purchase reports a
     * BillingError. The success path in connect dereferences config with !!, so it must be set
     * before connect succeeds.
     */
    var config: ProductConfig? = null
    /**
     * This is a lateinit property: reading it before assignment throws. Only refresh checks
     * isInitialized first.
     */
    lateinit var billingDataSource: BillingDataSource

    /**
     * SupervisorJob keeps one failed launch from cancelling the others. Dispatchers.Main runs
     * every launched block, including the caller callbacks, on the main thread.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Returns null when the lookup finds no LiveData for the id.
     */
    fun getProductLiveData(productId: String): LiveData<ProductInfo?>? {
        val source = billingDataSource

        return source.productLiveData[productId]
    }

    /**
     * Persists the last definite subscription answer under "Subscribed". NONE mode means the lazy
     * initialisation takes no lock.
     */
    private val subscriptionLazy = lazy(LazyThreadSafetyMode.NONE) {
        SharedPrefs("app.subscription.SubscriptionManager")
    }

    private val purchaseStateLazy = lazy {
        MutableLiveData<Boolean?>()
    }

    /**
     * Starts with no value, so the first syncSubscription always passes its status to k.
     */
    fun getPurchaseState(): MutableLiveData<Boolean?> {
        return purchaseStateLazy.value
    }

    private val productStateLazy = lazy {
        MutableLiveData<ProductInfo>()
    }
    val productState: MutableLiveData<ProductInfo> get() = productStateLazy.value

    private val offerStateLazy = lazy {
        MutableLiveData<String>()
    }

    // ─────────────────────────────────────────────
    // 状态
    // ─────────────────────────────────────────────

    private var pendingCallback: ((PurchaseState) -> Unit) = {}
    /** The product that the open purchase buys. */
    private var pendingProductId: String? = null
    @Volatile
    private var refreshing = false
    /**
     * Set by buy and cleared by notifyErrorState and notifyState. onStoreError and onPurchased act
     * only while it is true.
     */
    @Volatile
    private var buying = false

    /**
     * Returns the stored flag whenever the answer is incomplete. Incomplete means config is null,
     * no product states exist yet, or a product's LiveData has no value yet.
     */
    fun checkSubscribed(): Boolean {

        val status = when {

            // 1. Config 未初始化
            config == null ->
                SubscriptionStatus.DATA_INCOMPLETE

            // 2. 尚无购买状态数据
            billingDataSource.productStates.isEmpty() ->
                SubscriptionStatus.DATA_INCOMPLETE

            else -> {

                val productIds = config!!.getProducts().map { it.productId }

                // 每个商品的订阅状态
                val subscribedList = productIds.mapNotNull { productId ->
                    val purchaseStateLiveData = billingDataSource.productStates[productId]
                    if (purchaseStateLiveData == null) {
                        if (TagLogger.enabled) {
                            DebugTags.BILLING.e(
                                "[purchaseState] productId=$productId 数据未准备好"
                            )
                        }

                    }
                    purchaseStateLiveData
                }.map { it.value }

                when {
                    // 1.任意一个订阅成功
                    subscribedList.contains(true) -> {
                        // Only definite answers are written. DATA_INCOMPLETE leaves the stored
                        // flag alone so it can serve as the fallback below. Example: [true, null]
                        // still counts as subscribed.
                        subscriptionLazy.value.putBoolean("Subscribed", true)
                        SubscriptionStatus.SUBSCRIBED
                    }

                    // 2.有未知数据
                    subscribedList.contains(null) ->
                        SubscriptionStatus.DATA_INCOMPLETE

                    // 3.全部false
                    else -> {
                        subscriptionLazy.value.putBoolean("Subscribed", false)
                        SubscriptionStatus.NOT_SUBSCRIBE
                    }
                }
            }
        }

        return when (status) {
            SubscriptionStatus.SUBSCRIBED -> true
            SubscriptionStatus.NOT_SUBSCRIBE -> false
            // The fallback is false when nothing was ever stored.
            SubscriptionStatus.DATA_INCOMPLETE -> {
                subscriptionLazy.value.getBoolean("Subscribed", false)
            }
        }
    }

    /**
     * Closes an open purchase inside a main-thread coroutine. It clears buying and pendingCallback
     * before calling back, so store events after it runs are ignored and the callback can start
     * another buy.
     */
    private fun notifyErrorState(
        activity: Activity?,
        finalState: PurchaseState,
        productId: String,
        offerToken: String,
        callback: (PurchaseCallbackData?) -> Unit
    ) {
        scope.launch(Dispatchers.Main) {
            buying = false
            pendingCallback = {}

            callback(
                PurchaseCallbackData(
                    activity,
                    finalState,
                    productId,
                    offerToken,
                )
            )
        }
    }

    /**
     * Clears refreshing and buying whatever the reason for the call, then hands the outcome to the
     * caller on the main thread.
     */
    fun notifyState(
        activity: Activity?,
        finalState: BillingError?,
        config: ProductConfig?,
        elapsedTime: Long?,
        callback: (CallbackData?) -> Unit
    ) {
        scope.launch(Dispatchers.Main) {
            // 释放刷新与购买状态
            refreshing = false
            buying = false
            pendingCallback = {}

            callback(
                CallbackData(
                    activity,
                    finalState,
                    config,
                    elapsedTime,
                )
            )
        }
    }

    /**
     * 购买流程：先确认用户有网络 → 再检测账号是否已有订阅 → 无订阅则发起购买
     *
     * @param activity   上下文（可空）
     * @param productId  要购买的产品 ID
     * @param callback   购买回调
     */
    @SuppressLint("MissingPermission")
    fun buy(
        activity: Activity?,
        productId: String,
        offerToken: String,
        callback: (PurchaseCallbackData?) -> Unit
    ) {
        // With a null activity the callback is never invoked.
        if (activity == null) {
            return
        }
        // 正在购买时直接返回
        if (buying) {
            if (TagLogger.enabled) {
                DebugTags.BILLING.e("buy, buying")
            }
            // This caller gets no callback. The purchase already open keeps its own pending
            // callback.
            return
        }

        val connectivityManager =
            activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // A failing getActiveNetworkInfo call is treated the same as having no network.
        val networkInfo = try {
            connectivityManager.getActiveNetworkInfo()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        if (networkInfo == null || !networkInfo.isAvailable) {
            if (TagLogger.enabled) {
                DebugTags.BILLING.e("buy,, network not connected!")
            }
            notifyErrorState(activity, NetworkUnavailable, productId, offerToken, callback)
            return
        }

        // With incomplete data this returns the stored flag, so a subscription stored earlier
        // keeps blocking new purchases until fresh data says otherwise.
        val isSubscribe = checkSubscribed()
        if (isSubscribe) {
            if (TagLogger.enabled) {
                DebugTags.BILLING.e("buy,, will not do anything, isSubscribe=$isSubscribe")
            }
            notifyErrorState(activity, AlreadySubscribed, productId, offerToken, callback)
            return
        }


        // All three fields are set before the launch. Store events during the purchase flow then
        // find buying true and a pendingCallback that answers this caller with its own arguments.
        buying = true
        pendingProductId = productId
        pendingCallback = { state ->
            notifyErrorState(activity, state, productId, offerToken, callback)
        }
        scope.launch {
            CoroutineTaskRunner(activity, productId, offerToken).invoke(this)
        }

    }


    /**
     * The store's failed answer (the data source's purchaseErrors, which the application observes):
     * an open purchase ends with it as a BillingError.
     */
    fun onStoreError(result: BillingResult) {
        // USER_CANCELED maps to UserCancelled. Any other code becomes a BillingError carrying the
        // debug message, or "response <code>" when that message is empty.
        if (buying) {
            pendingCallback(
                if (result.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) UserCancelled
                else BillingError(result.debugMessage.ifEmpty { "response ${result.responseCode}" })
            )
        }
    }

    /**
     * A purchase that the store reports bought (the data source's purchased hook): it ends the
     * open purchase of that product as [Purchased], and the subscription flag follows.
     */
    fun onPurchased(purchase: Purchase) {
        // Only a purchase containing the pending product id ends the open buy. syncSubscription
        // runs for every reported purchase.
        if (buying && pendingProductId in purchase.products) {
            pendingCallback(Purchased)
        }
        syncSubscription()
    }

    /**
     * Buys for a placement (BillingFacade.purchase): the catalog's first product with its first
     * offer, through [buy]. With no such product the callback gets a BillingError.
     */
    fun purchase(
        activity: Activity?,
        source: InAppPlacement?,
        callback: (PurchaseCallbackData?) -> Unit
    ) {
        val product = config?.getProducts()?.firstOrNull()
        val offerToken = product?.sessionData?.offerToken
        if (product == null || offerToken == null) {
            // A missing product or offer is reported with an empty offer token. The product id is
            // also empty when config is null or the catalog is empty.
            notifyErrorState(activity, BillingError("no product for $source"), product?.productId ?: "", "", callback)
            return
        }
        buy(activity, product.productId, offerToken, callback)
    }


    /**
     * 刷新产品信息
     */
    @SuppressLint("MissingPermission")
    fun refresh(
        activity: Activity?,
        config: ProductConfig?,
        callback: (CallbackData?) -> Unit
    ) {
        // Every rejection below still answers the caller through notifyState, with the config that
        // was passed in and a null elapsed time.
        if (!::billingDataSource.isInitialized) {
            if (TagLogger.enabled) {
                DebugTags.BILLING.e("refresh, billingDataSource not initialized!")
            }
            val finalState = BillingError("billingDataSource not initialized!");
            notifyState(activity, finalState, config, null, callback);
            return
        }
        if (TagLogger.enabled) {
            DebugTags.BILLING.d("refresh")
        }
        // 正在刷新或正在购买时直接返回
        if (refreshing) {
            if (TagLogger.enabled) {
                DebugTags.BILLING.d("refresh, refreshing=true")
            }
            val finalState = BillingError("refreshing");
            notifyState(activity, finalState, config, null, callback);
            return
        }
        if (buying) {
            if (TagLogger.enabled) {
                DebugTags.BILLING.d("refresh, buying =true")
            }
            val finalState = BillingError("buying");
            notifyState(activity, finalState, config, null, callback);

            return
        }
        // 2.网络状态检测
        if (activity != null) {
            val connectivityManager =
                activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = try {
                connectivityManager.getActiveNetworkInfo()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (networkInfo == null || !networkInfo.isAvailable) {
                if (TagLogger.enabled) {
                    DebugTags.BILLING.e("refresh, network not connected!")
                }
                val finalState = BillingError("network not connected!");
                notifyState(activity, finalState, config, null, callback);
                return
            }
        }

        // 标记刷新中
        refreshing = true
        // refreshing stays true until notifyState runs, so later refresh calls are rejected with
        // "refreshing" until then.
        scope.launch {
            AttributionData(callback, activity, config).run()
        }
    }


    /**
     * Passes no activity, so the network check is skipped. It also passes no config, and its
     * callback discards the outcome.
     */
    fun refreshDefault() {
        refresh(null, null, { _ ->

        })
    }

    /** Connects to the store, then lists the catalog's products and their purchase states. */
    fun connect() {
        // Non-OK results load nothing. On OK, loadCatalog gets the de-duplicated product ids, and
        // refreshPurchases is called after it inside the same coroutine.
        billingDataSource.connect { result ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                scope.launch {
                    billingDataSource.loadCatalog(config!!.getProducts().map { it.productId }.distinct())
                    refreshPurchases()
                }
            }
        }
    }

    /** Reconnects when the store connection was lost. */
    fun ensureReady() {
        // Calls the data source's connect without a callback, so unlike connect this path does not
        // reload the catalog.
        if (!billingDataSource.billingClient.isReady) {
            billingDataSource.connect()
        }
    }

    /** Queries the owned purchases again and then brings the subscription flag up to date. */
    fun refreshPurchases() {
        // syncSubscription runs only after billingDataSource.refreshPurchases returns, inside this
        // coroutine.
        scope.launch {
            billingDataSource.refreshPurchases()
            syncSubscription()
        }
    }

    /**
     * Publishes only on change, so observers are not notified again for an unchanged status. The
     * checkSubscribed call may also rewrite the stored flag.
     */
    fun syncSubscription() {
        val currentStatus = checkSubscribed()
        if (TagLogger.enabled) {
            DebugTags.BILLING.d(
                "[subscription]  getPurchaseState=${getPurchaseState().value} currentStatus=$currentStatus"
            )
        }
        if (getPurchaseState().value != currentStatus) {
            getPurchaseState().k(currentStatus)
        }
    }

}
