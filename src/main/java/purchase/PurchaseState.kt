package purchase

/** Why a purchase or a product refresh ended without going through. */
sealed class PurchaseState

/** The device has no network, so the store was not asked. */
object NetworkUnavailable : PurchaseState()

/** The user already has a subscription, so no purchase was started. */
object AlreadySubscribed : PurchaseState()

/** The billing flow refused the request; message says why. */
class BillingError(val message: String) : PurchaseState() {
    override fun toString(): String = "BillingError($message)"
}
