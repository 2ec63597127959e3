package subscribe

/**
 * @param aliasKey: 商品 key
 * @param price: 商品价格 基于 priceUnit
 * @param priceUnit: 货币单位
 * @param pricePerMonth: 折合每月价格
 * @param period: 周期
 * @param monthNumber: 总月份数
 * @param freePeriod: 免费周期
 */
data class SkuItemInfo(
    val aliasKey: String,
    val freePeriod: Int,
    val period: String,
    val price: Float,
    val priceUnit: String,
    val productId: String,
    val monthNumber: Int,
    val pricePerMonth: Float,
    val offerToken: String,
)
