package app.widget

/** The date wheel's selection listener (a year, month and day handed to the callback as a date) under the name ActivitiesAddDetailDialog imports. */
typealias DateSelectedListener = app.avatar.DateSelectedListener
