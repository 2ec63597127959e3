package products

import app.product.ProductCatalog
import app.product.ProductConfig

/** The billing set-up that the application hands BillingManager: its products are the catalog's. */
object BillingConfig {
    val DEFAULT: ProductConfig get() = ProductCatalog
}
