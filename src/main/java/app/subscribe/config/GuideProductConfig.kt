/*
 * Maps a Gson-parsed set of store product aliases for the guide paywall to product info and store
 * product ids. Keys missing from the JSON keep the default aliases. Each getter resolves its alias
 * through ProductCatalog.getProductByAlias on every call and keeps no result. The id methods call
 * those getters, so each id costs one catalog lookup.
 */
package app.subscribe.config

import iap.ProductInfo
import app.product.ProductCatalog
import com.google.gson.annotations.SerializedName

data class GuideProductConfig(
    @field:SerializedName("Month") val month: String = "1month19-p",
    @field:SerializedName("Year") val year: String = "7f1year69-p",
    @field:SerializedName("3Months") val season: String = "3month29-p",
    @field:SerializedName("Discount") val discount: String = "1year29-p",
    @field:SerializedName("6Months") val halfYear: String = "6month39-p",
    @field:SerializedName("Month_Discount") val monthDiscount: String = "1month19-p",
    @field:SerializedName("3Months_Discount") val seasonDiscount: String = "3month29-p"
) {

    /**
     * Returns the product info for the yearly subscription.
     */
    fun getYearProduct(): ProductInfo {
        return ProductCatalog.getProductByAlias(year)
    }

    /**
     * Returns the product info for the monthly subscription.
     */
    fun getMonthProduct(): ProductInfo {
        return ProductCatalog.getProductByAlias(month)
    }

    /**
     * The season alias comes from the "3Months" key.
     */
    fun getSeasonProduct(): ProductInfo {
        return ProductCatalog.getProductByAlias(season)
    }

    /**
     * The halfYear alias comes from the "6Months" key.
     */
    fun getHalfYearProduct(): ProductInfo {
        return ProductCatalog.getProductByAlias(halfYear)
    }

    /**
     * The alias under the "Discount" key is the yearly retain product, which yearlyRetainProductId
     * reads.
     */
    fun getDiscountProduct(): ProductInfo {
        return ProductCatalog.getProductByAlias(discount)
    }

    fun getMonthDiscountProduct(): ProductInfo {
        return ProductCatalog.getProductByAlias(monthDiscount)
    }

    fun getSeasonDiscountProduct(): ProductInfo {
        return ProductCatalog.getProductByAlias(seasonDiscount)
    }

    // The store product ids of these products, as the guide paywall compares a bought product with them (the retain
    // offers sell the discount products).
    fun monthlyProductId(): String = getMonthProduct().productId
    fun quarterlyProductId(): String = getSeasonProduct().productId
    fun halfYearProductId(): String = getHalfYearProduct().productId
    fun yearlyProductId(): String = getYearProduct().productId
    /**
     * With the defaults, month and monthDiscount are both "1month19-p", so this equals
     * monthlyProductId. The same holds for the quarterly pair with "3month29-p".
     */
    fun monthlyRetainProductId(): String = getMonthDiscountProduct().productId
    fun quarterlyRetainProductId(): String = getSeasonDiscountProduct().productId
    fun yearlyRetainProductId(): String = getDiscountProduct().productId
}
