package app.contracts

/** The selection manager the selection gestures drive, under the name app.animation.tasks.SuspendTask kind 11 imports (ui.compose.ViewModel). */
typealias ScrollHandle = ui.compose.ViewModel
