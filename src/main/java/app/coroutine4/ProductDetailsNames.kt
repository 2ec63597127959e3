package app.coroutine4

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsResult
import com.android.billingclient.api.UnfetchedProduct

/** The fetched product details: the result's first list (Play Billing 8 builds the result from these two lists). */
@Suppress("UNCHECKED_CAST")
val QueryProductDetailsResult.productDetailsList: List<ProductDetails>
    get() = oldList as List<ProductDetails>

/** The products that the query did not return: the result's second list. */
@Suppress("UNCHECKED_CAST")
val QueryProductDetailsResult.unfetchedProductList: List<UnfetchedProduct>
    get() = newList as List<UnfetchedProduct>
