package promo

/** The activity's offer model under the name app.workout.review.WorkoutDoneFragmentAction imports (showOfferIdCard is its request). */
typealias PromoViewModel = app.subscribe.DiscountViewModel
