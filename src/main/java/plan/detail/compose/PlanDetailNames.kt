package plan.detail.compose

import life.enerjoy.justfit.lanvafen.appserver.body.PathConfig

// The plan detail page's texts under the names PlanDetailItemContent reads them by: the path config's page texts
// (as app.help.HelpSections' page reads them: pageConfig.planDetailPageDescription's step progress, you-will-gain and
// why-you-need lists, each with its title).
val PathConfig.ContentConfig.planContent: PathConfig.ContentConfig.PageConfig get() = pageConfig
val PathConfig.ContentConfig.PageConfig.detailPage: PathConfig.ContentConfig.PageConfig.PlanDetailPageDescription
    get() = planDetailPageDescription
val PathConfig.ContentConfig.PageConfig.PlanDetailPageDescription.textList
    get() = stepProgress
val PathConfig.ContentConfig.PageConfig.PlanDetailPageDescription.StepProgress.points: List<String> get() = descList
val PathConfig.ContentConfig.PageConfig.PlanDetailPageDescription.YouWillGain.points: List<String> get() = descList
val PathConfig.ContentConfig.PageConfig.PlanDetailPageDescription.YouWillGain.summary: String get() = title
val PathConfig.ContentConfig.PageConfig.PlanDetailPageDescription.WhyYouNeed.points: List<String> get() = descList
val PathConfig.ContentConfig.PageConfig.PlanDetailPageDescription.WhyYouNeed.summary: String get() = title
