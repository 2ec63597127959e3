package viewmodels

// What ActivityTemplateListContent and ActivityTemplateClickAction hold under this name: their callers hand them the
// template screen's snackbar host (WorkoutScreenKt's snackbarHost; LazyListItemContent's viewState), app.lambda.SnackbarHost.
typealias TemplateViewModel = app.lambda.SnackbarHost
