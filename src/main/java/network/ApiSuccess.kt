package network

/** The answer of a call that went through (account.login.CoroutineTaskRunner's plan fetch): the call adapter's [SuccessResult]. */
typealias ApiSuccess = SuccessResult

/** The answer's body (HttpResultCallAdapterFactory parses it into the type the API method declares). */
val SuccessResult.data: Any get() = body
