/*
 * Draws the content of a notification inside an animated visibility scope by calling
 * TextFieldComposables.StateLabel with the captured host and a padded modifier. Variants 0, 1 and
 * 2 build the same modifier with 64 as the second padding value; every other variant uses 44. The
 * composer and the masked changed flags are passed through, and each branch returns Unit.
 */
package app.guide

import Z0.a
import M0.*
import app.lambda.SnackbarHost
import app.lambda.TextFieldComposables
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer

/**
 * Content of a notification shown through [notification]; [variant] picks the call site,
 * the last one using a smaller top padding.
 */
class NotificationComposer(
    val notification: SnackbarHost,
    val variant: Int
) : Pb.c_2 {

    /**
     * The three arguments arrive untyped and are cast to the scope, composer and changed mask; a
     * wrong type throws ClassCastException.
     */
    override fun a(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val variant = this.variant
        val notification = this.notification
        val scope = scopeArg as AnimatedVisibilityScope
        val composer = composerArg as Composer
        val changed = changedArg as Int
        when (variant) {
            0 -> {
                // The 16 is passed twice, as the first and third padding values, so both sides get
                // the same amount.
                val horizontalPadding = 16f
                // changed and 0xe keeps only bits 1 to 3 of the mask, so for example 0x1f becomes
                // 0xe.
                TextFieldComposables.StateLabel(
                    scope,
                    androidx.compose.foundation.layout.a_2.m(Z0.n_2.a, horizontalPadding, 64f, horizontalPadding, 0.0f, 8),
                    notification,
                    composer,
                    changed and 0xe
                )
                return Unit
            }
            1 -> {
                val horizontalPadding = 16f
                TextFieldComposables.StateLabel(
                    scope,
                    androidx.compose.foundation.layout.a_2.m(Z0.n_2.a, horizontalPadding, 64f, horizontalPadding, 0.0f, 8),
                    notification,
                    composer,
                    changed and 0xe
                )
                return Unit
            }
            2 -> {
                val horizontalPadding = 16f
                TextFieldComposables.StateLabel(
                    scope,
                    androidx.compose.foundation.layout.a_2.m(Z0.n_2.a, horizontalPadding, 64f, horizontalPadding, 0.0f, 8),
                    notification,
                    composer,
                    changed and 0xe
                )
                return Unit
            }
            else -> {
                val horizontalPadding = 16f
                TextFieldComposables.StateLabel(
                    scope,
                    androidx.compose.foundation.layout.a_2.m(Z0.n_2.a, horizontalPadding, 44f, horizontalPadding, 0.0f, 8),
                    notification,
                    composer,
                    changed and 0xe
                )
                return Unit
            }
        }
    }
}
