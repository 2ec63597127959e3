/*
 * Groups the selected SKU with one SkuItemInfo for each plan period and each discount variant.
 */
package subscribe

data class SkusInfo(
    val selectedSkuItemInfo: SkuItemInfo,
    val monthSkuItemInfo: SkuItemInfo,
    val seasonSkuItemInfo: SkuItemInfo,
    val yearSkuItemInfo: SkuItemInfo,
    val discountSkuItemInfo: SkuItemInfo,
    val halfYearItemInfo: SkuItemInfo,
    val monthDiscountSkuItemInfo: SkuItemInfo,
    val seasonDiscountSkuItemInfo: SkuItemInfo,
)
