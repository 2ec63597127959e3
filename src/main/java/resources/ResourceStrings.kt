package resources

// The app's string lookups under the name the activity template's click action (app.activitytemplate.ActivityTemplateClickAction)
// imports: app.ui2.StringResources, as app.resources.ResourceStrings names it.
typealias ResourceStrings = app.ui2.StringResources
