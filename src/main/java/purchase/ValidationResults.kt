package purchase

import products.ProductToken

/** The answers of a purchase validation (PurchaseValidator): [unavailable], when the service can't be asked, validates nothing. */
object ValidationResults {
    @JvmField
    val unavailable: List<ProductToken> = emptyList()
}
