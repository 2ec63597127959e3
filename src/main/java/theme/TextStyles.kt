package theme

/** The app's text styles (app.style.AppTextStyles) under the name the join button reads them from (TextStyles.buttonText). */
typealias TextStyles = app.style.AppTextStyles
