package app.screens

// The boost detail page's view model under the name boostDetailScreen declares: its callers hand it the detail fragment's
// scheduleViewModel (app.compose.LambdaDispatcher) and StateViewModel (ComposableLambda), the same class (step 1).
typealias BoostDetailViewModel = StateViewModel
