package products

/** A product of a purchase with the purchase's token, as a purchase validation sends and answers them (PurchaseValidator). */
data class ProductToken(val productId: String, val token: String) {
    fun purchaseToken(): String = token
}
