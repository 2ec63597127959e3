package app.help

import life.enerjoy.justfit.lanvafen.appserver.body.PathConfig

// The plan card's texts under the names app.help.PlanDetailCard reads them by: the path config's page texts
// (contentConfig.pageConfig): the plan's name from the detail page's description, the card's summary from the
// plan card's description (average duration, focus zones, equipment as its type, level label).
val PathConfig.ContentConfig.plan: PathConfig.ContentConfig.PageConfig get() = pageConfig
val PathConfig.ContentConfig.PageConfig.titles: PathConfig.ContentConfig.PageConfig.PlanDetailPageDescription
    get() = planDetailPageDescription
fun PathConfig.ContentConfig.PageConfig.PlanDetailPageDescription.titleFor(path: String): String = localizePlanName(path)
val PathConfig.ContentConfig.PageConfig.summary: PathConfig.ContentConfig.PageConfig.PlanCardDescription
    get() = planCardDescription
val PathConfig.ContentConfig.PageConfig.PlanCardDescription.duration: String get() = averageDuration
val PathConfig.ContentConfig.PageConfig.PlanCardDescription.bodyPartIds: List<Int> get() = focusZones
val PathConfig.ContentConfig.PageConfig.PlanCardDescription.type: Int get() = equipment
val PathConfig.ContentConfig.PageConfig.PlanCardDescription.level: String get() = levelLabel

/** The card's body parts in one line of their titles (PlanDetailCard: BodyPart.fromList(ids).text). */
val List<app.workout.BodyPart>.text: String get() = app.focus.focusAreasText(this)
