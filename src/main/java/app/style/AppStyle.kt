package app.style

/** The guide-version experiment's variants (experiment.GuideTopicExp; Rough is its plain style) under the name app.guide3.ItemRenderer imports. */
typealias AppStyle = experiment.GuideTopicExp
