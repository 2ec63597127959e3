package Jd

import androidx.lifecycle.LiveData
import app.billing3.BillingManager
import iap.ProductInfo

/** A product's live store details by its id under the compiled name (hh.ComposeLambda kind 1): BillingManager's. */
object e_2 {
    @JvmStatic
    fun b(productId: String): LiveData<ProductInfo?>? = BillingManager.getProductLiveData(productId)
}
