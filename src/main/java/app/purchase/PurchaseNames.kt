package app.purchase

// The guide's purchase outcomes under the names its paywall handler (app.guide.GuideActionHandler kind 3) imports:
// app.discount's product, result and outcomes (success = NoDiscount, failure = DiscountDetails, cancel = ExpiredDiscount).

typealias ProductInfo = iap.ProductInfo
typealias DiscountResult = app.discount.DiscountResult
typealias DiscountEligible = app.discount.DiscountEligible
typealias PurchaseSuccess = app.discount.NoDiscount
typealias PurchaseFailure = app.discount.DiscountDetails
typealias PurchaseCancelled = app.discount.ExpiredDiscount
