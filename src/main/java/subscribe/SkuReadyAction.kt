package subscribe

/** The guide paywall's plans (SubscribeGuideAction's first capture: SubscribeGuideFragment hands it its SkusInfo). */
typealias SkuReadyAction = SkusInfo
