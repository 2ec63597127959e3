package billing.verify

import com.android.billingclient.api.Purchase
import java.util.ArrayList

/** The purchase check that PurchaseVerifier does: keeps the purchases whose store signature verifies. */
interface PendingDeepLink {
    suspend fun filterVerifiedPurchases(list: ArrayList<Purchase>): ArrayList<Purchase>
}
