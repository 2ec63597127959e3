package message

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.account.AccountStateA
import app.lambda.ActionHolder
import app.lambda.FadeVisibility
import app.lambda.StateLabel
import app.lambda.rememberStateHolder
import app.resources.ResourceStrings

/**
 * The delete-account page's message host (DeleteAccountDialog) is the screens' snackbar host: its
 * state is the one notice holder, the host slides it in and the bar draws it (as ShowMessageCoroutine
 * kind 3 and NotificationComposer use them).
 */
@Composable
fun rememberMessageHostState(): ActionHolder = rememberStateHolder()

@Composable
fun MessageHost(modifier: Modifier = Modifier, hostState: ActionHolder, content: @Composable AnimatedVisibilityScope.() -> Unit) =
    FadeVisibility(modifier, hostState, content)

@Composable
fun AnimatedVisibilityScope.MessageBar(hostState: ActionHolder) = StateLabel(Modifier, hostState)

/**
 * The deletion's result as ShowMessageCoroutine kind 3 shows it: only a failure (AccountStateA) shows
 * its message, with the error icon, for three seconds; any other state shows nothing.
 */
suspend fun ActionHolder.showResult(state: Any?) {
    if (state is AccountStateA) {
        show(ResourceStrings.getString(2131952354), 2131231264, 3000L)
    }
}
