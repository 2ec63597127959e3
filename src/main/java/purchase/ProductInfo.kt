package purchase

/** The paywalls' product under the name that the guide paywall's purchase click (app.anim.SubscribeGuideAction) imports: iap.ProductInfo. */
typealias ProductInfo = iap.ProductInfo
