/*
 * Error result subtype that carries only a human-readable failure message.
 */
package app.account

data class FailureResult(
    val message: String
) : ErrorResult()
