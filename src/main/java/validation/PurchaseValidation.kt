package validation

import com.android.billingclient.api.Purchase

/** Checks store purchases with the validation service and answers those that are validated (PurchaseValidator). */
interface PurchaseValidation {
    suspend fun validatePurchases(purchases: ArrayList<Purchase>): List<Purchase>
}
