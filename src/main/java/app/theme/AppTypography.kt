package app.theme

/** The app's text styles under the names that the theme package's callers use. */
typealias AppTypography = app.style.AppTextStyles

typealias AppTextStyles = app.style.AppTextStyles
