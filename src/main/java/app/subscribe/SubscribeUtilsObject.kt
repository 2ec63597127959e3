package app.subscribe

import app.billing4.BillingFacade
import app.billing4.ReminderSource
import app.discount.DiscountEligible
import app.discount.NoDiscount
import app.deeplink.AutoLoginManager as DeepLinkPendingTracker
import iap.ProductInfo
import androidx.lifecycle.LifecycleOwner

/** The purchase step under the object name that the my-plan banner and the guide's retain offer call it by. */
object SubscribeUtils {
    /** The plan page's price card info of [product] (PlanContentLambda, a Java caller): its subscription info. */
    @JvmStatic
    fun toSkuItemInfo(product: ProductInfo): subscribe.SkuItemInfo = product.toSubscriptionInfo()

    /** The loading page, then [onFinish]: the caller's own purchase (the top-level launchSubscribe; MyPlanUpdateHandler 6). */
    fun purchase(product: ProductInfo, owner: LifecycleOwner, viewModel: DiscountViewModel, onFinish: () -> Any?) =
        app.subscribe.launchSubscribe(product, owner, viewModel, onFinish)

    /**
     * The guide's retain offer (GuideButtonListener 0): the loading page, then the store's purchase of the product's
     * first offer from the resumed activity (a view's lifecycle owner holds none); [onResult] gets whether it went
     * through and the DiscountResult once the store answered (not while its flow is open).
     */
    fun launchSubscribe(product: ProductInfo, owner: LifecycleOwner, vm: DiscountViewModel, onResult: (Boolean, Any?) -> Unit) =
        app.subscribe.launchSubscribe(product, owner, vm) {
            product.session()?.let { offer ->
                BillingFacade.purchaseProduct(
                    DeepLinkPendingTracker.resumedActivity?.get(), product.productId, offer.offerToken, ReminderSource.Guide,
                ) { result -> if (result.outcome != DiscountEligible) onResult(result.outcome == NoDiscount, result) }
            }
        }
}
