package app.compose2

/** The guide-version experiment's variants (experiment.GuideTopicExp, as GuideTopicData imports it) under the name their readers import. */
typealias FocusPart = experiment.GuideTopicExp
