package app.resources

/** The string of [resId] in the current app language (ui.res.localizedString) under the name app.exercise.PlanLoadingContent imports. */
fun localizedString(resId: Int): String = ui.res.localizedString(resId)
