package purchase

import com.android.billingclient.api.Purchase

/** How the guide's purchase step ended. */
sealed class PurchaseResult

/** The store sold the product: its purchase. */
class PurchaseSucceeded(val purchase: Purchase) : PurchaseResult()

/** The user went on without buying. */
object PurchaseSkipped : PurchaseResult()

/** An earlier purchase was restored: its purchase. */
class PurchaseRestored(val purchase: Purchase) : PurchaseResult()

/** The purchase failed. */
object PurchaseFailed : PurchaseResult()
