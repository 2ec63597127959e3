package app.activitytemplate

/** The list's LazyListScope content (header, one row per item, footer) under the name WorkoutScreenKt builds it by. */
typealias ActivityListItems = ActivityTemplateListContent

/** One row of that list (a workout cell or a sticker cell) under the name ActivityTemplateListContent builds it by. */
typealias EntrySource = LazyListItemContent
