/*
 * Keeps a catalog of subscription products keyed by alias. It is filled once, on first access,
 * from the remote config App/IAP/ProductInfo map, or from four hardcoded defaults when that map is
 * empty. Remote entries with missing or mistyped fields are skipped, and bad price phases are
 * dropped one by one. Lookups by alias use the catalog only to find a productId. They then prefer
 * BillingManager's live product and otherwise fall back to a hardcoded default picked by the alias
 * text. Lookups by id skip the catalog and fall back to the discounted yearly product.
 */
package app.product

import app.billing3.BillingManager
import app.config.remote.RemoteConfig
import app.config3.TagLogger
import app.util.Logger2
import iap.PricePhase
import iap.ProductInfo
import iap.SessionData

object ProductCatalog : ProductConfig {
    // 硬编码的默认产品列表
    val yearProduct = ProductInfo(
        alias = "1year29-p",
        productId = "justfita.premium.year.tier1",
        sessionData = SessionData(
            offerToken = "",
            pricePhases = listOf(
                PricePhase(
                    price = 29.99F,
                    period = "P1Y",
                    priceCurrencyCode = "USD",
                    formattedPrice = "$29.99"
                )
            )
        )
    )

    /**
     * Has two phases, a free P1W phase followed by 69.99 for P1Y. It is also the fallback for any
     * alias or id that finds nothing else.
     */
    val yearDiscountProduct = ProductInfo(
        alias = "7f1year69-p",
        productId = "justfita.premium.year.tier1",
        sessionData = SessionData(
            offerToken = "",
            pricePhases = listOf(
                PricePhase(
                    price = 0.0F,
                    period = "P1W",
                    priceCurrencyCode = "USD",
                    formattedPrice = "$0"
                ),
                PricePhase(
                    price = 69.99F,
                    period = "P1Y",
                    priceCurrencyCode = "USD",
                    formattedPrice = "$69.99"
                )
            )
        )
    )

    /**
     * Private, so it is reachable only through the default list that getProducts falls back to.
     * The alias fallback in getProductByAlias never returns it.
     */
    private val threeMonthProduct = ProductInfo(
        alias = "3month29-p",
        productId = "justfita.premium.3months.tier1",
        sessionData = SessionData(
            offerToken = "",
            pricePhases = listOf(
                PricePhase(
                    price = 29.99F,
                    period = "P3M",
                    priceCurrencyCode = "USD",
                    formattedPrice = "$29.99"
                )
            )
        )
    )

    /**
     * It is the only default with a non-empty offerToken; the other three use "".
     */
    val monthProduct = ProductInfo(
        alias = "1month19-p",
        productId = "justfita.premium.month.tier1",
        sessionData = SessionData(
            offerToken = "AUj/YhioPU7lPZfdzr8CfoT21skbdAo2KWxjgV7YUX5aMhbuHWKxzPU/2nIPgY8jDHNs7ZXARUTXYU2EZ7BuCrqQ6QzNziDhSPFG/PgJWQ==",
            pricePhases = listOf(
                PricePhase(
                    price = 19.99F,
                    period = "P1M",
                    priceCurrencyCode = "USD",
                    formattedPrice = "$19.99"
                )
            )
        )
    )

    // 硬编码的默认列表
    private val allProducts = listOf(
        yearProduct,
        yearDiscountProduct,
        threeMonthProduct,
        monthProduct
    )

    // 从远程配置初始化
    val productsByAlias = HashMap<String, ProductInfo>()

    /**
     * Runs once, when the object is first used. productsByAlias is filled only here, so later
     * changes to the remote config are not seen.
     */
    init {
        val remoteProductsData: Map<String, Any?> = RemoteConfig.getMap("App", "IAP", "ProductInfo")

        // When remote data is present, the defaults are not added, so the map holds only the
        // remote aliases that parsed.
        if (remoteProductsData.isEmpty()) {
            // 远程配置为空，使用硬编码的默认产品
            allProducts.forEach {
                productsByAlias[it.alias] = it
            }
        } else {
            // 从远程配置解析产品
            remoteProductsData.forEach { (alias, productData) ->
                val map = productData as? Map<*, *>
                // Each failed check skips only the current entry; the forEach goes on with the
                // next alias.
                if (map == null) {
                    if (TagLogger.TagLogger) Logger2.w(
                        "ProductManager"
                    )
                    return@forEach
                }

                // 解析productId
                val productId = map["ProductId"] as? String
                if (productId == null) {
                    if (TagLogger.TagLogger) Logger2.w(
                        "ProductManager"
                    )
                    return@forEach
                }

                // 解析SubscribeOffer
                val subscribeOffer = map["SubscribeOffer"] as? Map<*, *>
                if (subscribeOffer == null) {
                    if (TagLogger.TagLogger) Logger2.w(
                        "ProductManager"
                    )
                    return@forEach
                }

                // 解析offerToken
                val offerToken = subscribeOffer["OfferToken"] as? String
                if (offerToken == null) {
                    if (TagLogger.TagLogger) Logger2.w(
                        "ProductManager"
                    )
                    return@forEach
                }

                // 解析PricePhases
                val pricePhasesData = subscribeOffer["PricePhases"] as? List<*>
                if (pricePhasesData == null) {
                    if (TagLogger.TagLogger) Logger2.w(
                        "ProductManager"
                    )
                    return@forEach
                }

                // Bad phases are dropped but the product is kept. For example, a list with one
                // complete phase and one whose Price is "29.99" (a string) gives a product with
                // one phase. If every phase fails, the product is still stored with an empty list.
                val pricePhases = pricePhasesData.mapNotNull { phaseData ->
                    val phaseMap = phaseData as? Map<*, *>
                    if (phaseMap == null) {
                        if (TagLogger.TagLogger) Logger2.w(
                            "ProductManager"
                        )
                        return@mapNotNull null
                    }

                    // Any Number is accepted and converted, so an integer 30 becomes 30.0f, while
                    // a string price is rejected.
                    val price = (phaseMap["Price"] as? Number)?.toFloat()
                    if (price == null) {
                        if (TagLogger.TagLogger) Logger2.w(
                            "ProductManager"
                        )
                        return@mapNotNull null
                    }

                    val period = phaseMap["Period"] as? String
                    if (period == null) {
                        if (TagLogger.TagLogger) Logger2.w(
                            "ProductManager"
                        )
                        return@mapNotNull null
                    }

                    val priceCurrencyCode = phaseMap["PriceCurrencyCode"] as? String
                    if (priceCurrencyCode == null) {
                        if (TagLogger.TagLogger) Logger2.w(
                            "ProductManager"
                        )
                        return@mapNotNull null
                    }

                    val formattedPrice = phaseMap["FormattedPrice"] as? String
                    if (formattedPrice == null) {
                        if (TagLogger.TagLogger) Logger2.w(
                            "ProductManager"
                        )
                        return@mapNotNull null
                    }

                    PricePhase(
                        price = price,
                        period = period,
                        priceCurrencyCode = priceCurrencyCode,
                        formattedPrice = formattedPrice
                    )
                }

                // 构建 ProductInfo
                val productInfo = ProductInfo(
                    alias = alias,
                    productId = productId,
                    sessionData = SessionData(
                        offerToken = offerToken,
                        pricePhases = pricePhases
                    )
                )

                // Remote keys are map keys, so each alias is stored once.
                productsByAlias[alias] = productInfo
            }
        }
    }

    /** The application's name for [getProducts]. */
    fun products(): List<ProductInfo> = getProducts()

    override fun getProducts(): List<ProductInfo> {
        // Falls back to the defaults only when the map is empty, which happens if every remote
        // entry failed to parse.
        val products = productsByAlias.values.toList().ifEmpty { allProducts }

        return products
    }

    /**
     * 根据产品别名获取产品信息（优先从远程配置，失败时使用硬编码配置）
     * @param aliasKey 产品别名 key（如 "1month19-p", "1year29-p", "7f1year69-p"）
     * @return ProductInfo 对象，如果都为空则根据 alias 返回默认值
     */
    fun getProductByAlias(aliasKey: String): ProductInfo {
        // 先尝试从远程配置获取
        var productFromRemote: ProductInfo? = null
        // A missing alias, a missing live data entry, and a live data value not yet loaded all end
        // with productFromRemote still null.
        val billingProductId = productsByAlias[aliasKey]?.productId
        if (billingProductId != null) {
            val productLiveData = BillingManager.getProductLiveData(billingProductId)
            if (productLiveData == null) {
                if (TagLogger.TagLogger) Logger2.w("ProductManager")
            } else {
                productFromRemote = productLiveData.value
                if (productFromRemote == null && TagLogger.TagLogger) Logger2.w("ProductManager")
            }
        } else if (TagLogger.TagLogger) {
            Logger2.w("ProductManager")
        }

        if (productFromRemote != null) {
            if (TagLogger.TagLogger) Logger2.w("ProductManager")
            return productFromRemote
        }

        // 远程配置为空，使用硬编码的默认产品，根据 alias 返回对应的产品
        return when {
            // The fallback goes by alias text. For example, "1month19-p" or any other "1month"
            // prefix gives monthProduct, exactly "1year29-p" gives yearProduct, and everything
            // else, including "3month29-p" and "7f1year69-p", gives yearDiscountProduct.
            aliasKey.startsWith("1month") -> {
                if (TagLogger.TagLogger) Logger2.w("ProductManager")
                monthProduct
            }
            aliasKey == "1year29-p" -> {
                if (TagLogger.TagLogger) Logger2.w("ProductManager")
                yearProduct
            }
            else -> { // 默认返回优惠年包
                if (TagLogger.TagLogger) Logger2.w("ProductManager")
                yearDiscountProduct
            }
        }
    }


    /**
     * A productId that BillingManager does not know, or one whose value is not loaded yet, returns
     * yearDiscountProduct, even if it names another product.
     */
    fun getProductById(productId:String):ProductInfo{
        val productInfo = BillingManager.getProductLiveData(productId)?.value
        if (productInfo == null){
            if (TagLogger.TagLogger) Logger2.w("ProductManager")
            return yearDiscountProduct
        }
        if (TagLogger.TagLogger) Logger2.w("ProductManager")
        return productInfo
    }
}
