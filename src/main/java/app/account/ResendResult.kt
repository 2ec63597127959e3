/*
 * Auth state for a resend attempt: a success flag, the cooldown in seconds, an availability flag
 * and a message.
 */
package app.account

data class ResendResult(
    val isSuccess: Boolean,
    val resendInSeconds: Int,
    val hasNextAvailableAt: Boolean,
    val message: String
) : AuthState()
