package ng

/**
 * The moment an offer is asked for (WorkoutReadyFragment: PromoHelper.forTiming(PromoTiming.UnlockMyPlan));
 * it is the placement enum PromoHelper takes, as the page's twin StartClickListener passes it.
 */
typealias PromoTiming = app.placement.InAppPlacement
