package app.style

/** The app's base text style (AppTextStyles.base) under the name app.lambda.TextFieldComposables imports. */
val baseTextStyle get() = AppTextStyles.base
