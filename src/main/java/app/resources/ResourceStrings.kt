package app.resources

/** The app's string resources (app.ui2.StringResources) under the name app.guide.ShowMessageCoroutine imports. */
typealias ResourceStrings = app.ui2.StringResources
