package app.ui.selection

import app.subscribe.DiscountViewModel

/**
 * The discount page's state that MainFragment's guide check (TextActionCoroutine kind 11) reads: its first value says the
 * discount offer is showing (DiscountViewModel.showOfferIdCard, also named pageState).
 */
val DiscountViewModel.discountState
    get() = showOfferIdCard

/** The achievements by kind (app.form2's AchievementTables) under the name the achievement list's loader (kind 8) calls. */
fun app.form2.ComposeUtils.buildAchievementMap() = app.form2.buildAchievementMap()
