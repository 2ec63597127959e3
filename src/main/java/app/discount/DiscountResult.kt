package app.discount

import iap.ProductInfo
import purchase.AlreadySubscribed
import purchase.BillingError
import purchase.NetworkUnavailable
import purchase.PurchaseState
import purchase.Purchased
import purchase.UserCancelled

/** The outcome of a purchase attempt on an offer, as the billing flow reports it to the screens. */
sealed class DiscountOutcome

/** The purchase went through: the screen logs success and closes. */
object NoDiscount : DiscountOutcome()

/** The store's purchase flow is open and has not answered yet. */
object DiscountEligible : DiscountOutcome()

/** The purchase failed; reason is what the failure events report. */
open class DiscountDetails(val reason: String) : DiscountOutcome()

/** The user cancelled the store's purchase flow. */
object ExpiredDiscount : DiscountDetails("cancel")

/** A purchase attempt's product and outcome. */
class DiscountResult(val product: ProductInfo?, val outcome: DiscountOutcome) {
    val details: DiscountOutcome
        get() = outcome

    /** The outcome under the guide paywall's name. */
    val status: DiscountOutcome
        get() = outcome
}

/** The screens' outcome of how BillingManager ended a purchase. */
fun PurchaseState.toOutcome(): DiscountOutcome = when (this) {
    Purchased -> NoDiscount
    UserCancelled -> ExpiredDiscount
    NetworkUnavailable -> DiscountDetails("network")
    AlreadySubscribed -> DiscountDetails("subscribed")
    is BillingError -> DiscountDetails(message)
}
