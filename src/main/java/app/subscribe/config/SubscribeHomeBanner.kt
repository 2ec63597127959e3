package app.subscribe.config

import iap.ProductInfo
import app.product.ProductCatalog
import com.google.gson.annotations.SerializedName

/**
 * The default aliases match InappProductConfig's but lack the "-p" suffix. ifOpen is a string
 * flag.
 */
data class SubscribeHomeBanner(
  @field:SerializedName("if_open") val ifOpen: String = "OFF",
  @field:SerializedName("productid") private val productAlias: String = "1year29",
  @field:SerializedName("productid_preference") private val originalProductAlias: String = "7f1year69",
) {
  // Product info for the configured product alias
  fun getProductAlias(): ProductInfo {
    return ProductCatalog.getProductByAlias(productAlias)
  }

  // Original product info
  fun getOriginalProductAlias(): ProductInfo {
    return ProductCatalog.getProductByAlias(originalProductAlias)
  }

  /** The banner's product and the original it is discounted from (ProfileItemDelegate's discount row). */
  val product: ProductInfo
    @JvmName("product") get() = getProductAlias()
  val originProduct: ProductInfo
    @JvmName("originProduct") get() = getOriginalProductAlias()
}
