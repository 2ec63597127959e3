package style

/**
 * The look that a sign-in or sign-up page is handed (LoginScreen's `style`, LambdaDispatcher kinds 0/1's holder).
 * LoginScreen draws one look and reads none of it, so it holds nothing yet.
 */
open class LoginStyle
