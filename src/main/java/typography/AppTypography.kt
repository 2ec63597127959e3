package typography

/** The app's text styles under the name that this package's callers use. */
typealias AppTypography = app.style.AppTextStyles
