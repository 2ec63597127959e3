package app.detail

import life.enerjoy.justfit.lanvafen.appserver.body.PathConfig

// The detail page card's values under the names DetailContent reads (as app.help.PlanCardNames does for the plan card):
// its length is the average duration, its focus areas the focus zone ids, its note the equipment (the page's number).
val PathConfig.OnboardingControl.OnboardingDetailPage.CardDescription.length: String get() = averageDuration
val PathConfig.OnboardingControl.OnboardingDetailPage.CardDescription.focusAreas: List<Int> get() = focusZones
val PathConfig.OnboardingControl.OnboardingDetailPage.CardDescription.note: String get() = equipment.toString()
