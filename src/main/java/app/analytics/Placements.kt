package app.analytics

/**
 * The offer's moment and page as the subscribe events report them (MultiCaseLambda kind 4: the my-plan banner's discount
 * events): both are app.placement.InAppPlacement, whose constants name the moments (MyPlanBanner, ...) and the pages
 * (InappDefault, ...).
 */
typealias EntrySource = app.placement.InAppPlacement
typealias PaywallPlacement = app.placement.InAppPlacement

/** The purchase's placement that the product-click event reports (MyPlanUpdateHandler: MyPlanBanner). */
typealias PurchaseSource = app.placement.InAppPlacement
