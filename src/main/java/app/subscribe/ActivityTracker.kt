package app.subscribe

/**
 * The offer pages' shared view model under the name MultiCaseLambda (the my-plan banner's purchase result) casts
 * PlanTabFragment.homeViewModel to: DiscountViewModel (its discountAvailable is DiscountViewModel.purchasing,
 * DiscountEligible while the store's flow is open).
 */
typealias ActivityTracker = DiscountViewModel
