package purchase

import com.android.billingclient.api.Purchase

/** The store's owned purchases, queried at start (ai.plan.CoroutineTask kind 2): those neither pending nor unacknowledged. */
class PurchasesLoaded(val purchases: List<Purchase>)

/** The purchase query failed: the billing library's response code and its debug message. */
class PurchasesFailed(val responseCode: Int, val debugMessage: String)
