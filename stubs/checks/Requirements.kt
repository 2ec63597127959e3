// Library name: the layout modifiers' argument check (app.checks.Requirements.fail: IllegalArgumentException) under the checks package that ui.dialog.RatingDialogUi imports.
package checks

typealias Requirements = app.checks.Requirements
