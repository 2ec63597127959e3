package app.theme

/** The app's theme colours, under the name that app.theme's importers use. */
typealias AppColors = app.ui.theme.AppColors
