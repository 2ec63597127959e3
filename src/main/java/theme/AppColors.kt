package theme

/** The app's theme colours, under the name that theme's importers use. */
typealias AppColors = app.ui.theme.AppColors
