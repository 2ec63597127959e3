package app.billing

import android.view.View
import androidx.fragment.app.Fragment
import app.billing3.BillingManager
import fc.DiscountSource
import purchase.Purchased

/**
 * Buys [productId] with its listed offer from [fragment]'s activity (WorkoutReadyFragment's offer event); [onResult] gets
 * true once the store reports it purchased. [source] and [anchor] only say where the tap came from.
 */
fun SharedUtils.performAddToCart(
    fragment: Fragment,
    productId: String,
    source: DiscountSource,
    anchor: View,
    onResult: (Boolean) -> Unit,
) {
    val offerToken = BillingManager.getProductLiveData(productId)?.value?.sessionData?.offerToken ?: ""
    BillingManager.buy(fragment.activity, productId, offerToken) { data -> onResult(data?.state == Purchased) }
}
