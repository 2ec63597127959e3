package app.callbacks

import androidx.fragment.app.Fragment
import app.billing4.BillingFacade
import app.billing4.ReminderSource
import iap.ProductInfo

/**
 * What runs after the subscribe loading page (SubscribeUtils.purchase's onFinish; MyPlanUpdateHandler kind 6
 * hands kind 19 for the my-plan banner): the store's purchase of [product]'s first offer from the page's
 * activity. The page follows the outcome through the VIP state it observes.
 */
class PurchaseCallback(@JvmField val kind: Int, @JvmField val product: ProductInfo, @JvmField val fragment: Fragment) : () -> Any? {
    override fun invoke(): Any? = product.session()?.let { offer ->
        BillingFacade.purchaseProduct(fragment.activity, product.productId, offer.offerToken, ReminderSource.InApp) { }
    }
}
