package purchase

/** How a purchase ended, or why a purchase or a product refresh did not go through. */
sealed class PurchaseState

/** The device has no network, so the store was not asked. */
object NetworkUnavailable : PurchaseState()

/** The user already has a subscription, so no purchase was started. */
object AlreadySubscribed : PurchaseState()

/** The billing flow refused the request; message says why. */
class BillingError(val message: String) : PurchaseState() {
    override fun toString(): String = "BillingError($message)"
}

/** The store sold the product that the open purchase asked for. */
object Purchased : PurchaseState()

/** The user closed the store's purchase flow without buying. */
object UserCancelled : PurchaseState()
