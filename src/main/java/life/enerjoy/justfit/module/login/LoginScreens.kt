package life.enerjoy.justfit.module.login

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.compose.ComposeLambda

/** The sign-in pages' Compose theme. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}

/** ResetPasswordFragment's screen: the compiled content lambda whose kind 0 draws it (the e-mail form that sends the reset link). */
@Composable
fun ResetPasswordFragment.ResetPasswordScreen() {
    ComposeLambda(this, 0).invoke(currentComposer, 0)
}
