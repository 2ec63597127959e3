package style

/**
 * The look that a sign-in or sign-up page is handed (LoginScreen's `style`, LambdaDispatcher kinds 0/1's holder):
 * the first commit's app.compose.ResourceMapper (SectionContent hands it to AuthScreens in that place).
 */
typealias LoginStyle = app.compose.ResourceMapper
