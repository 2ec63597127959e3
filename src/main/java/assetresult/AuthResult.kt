package assetresult

import app.billing5.AssetResumeFailure
import app.billing5.AssetResumeResult

/** How the app server's resume of the store's purchases ended (LocalAssetStore.resumePurchases). */
sealed class AuthResult

/** The server answered the resume and refused nothing: its answer. */
class ErrorResult(val result: AssetResumeResult) : AuthResult()

/** The resume did not go through. */
sealed class AuthFailure : AuthResult()

/** The resume was not sent or not answered. */
sealed class LoadingState : AuthFailure() {
    /** No user is signed in. */
    object NotLogin : LoadingState()

    /** The server gave no answer. */
    object ServerError : LoadingState()
}

/** The server refused purchases: why, one entry each. */
class ResumeErrors(val errors: List<AssetResumeFailure>) : AuthFailure()
