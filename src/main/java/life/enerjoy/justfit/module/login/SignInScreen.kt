package life.enerjoy.justfit.module.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compose.ResourceMapper
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * SignInFragment's page: a back action while [showBackIconProvide] says so, the sign-in choices
 * (each tells the page through [onEvent], after the loading starts), the error the page holds in
 * [errorMessageState], a progress indicator while [loadingState] is on, and the way on past the
 * sign-in ([onContinue]). [rightType] is the page's look, which the theme already gives.
 */
@Composable
fun SignInScreen(
    onBack: () -> Unit,
    onContinue: () -> Unit,
    onEvent: (SignInEvent) -> Unit,
    errorMessageState: MutableStateFlow<String?>,
    loadingState: MutableStateFlow<Boolean>,
    showBackIconProvide: () -> Boolean,
    rightType: ResourceMapper,
) {
    val errorMessage by errorMessageState.collectAsState()
    val loading by loadingState.collectAsState()
    Column(
        modifier = Modifier.fillMaxSize().padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (showBackIconProvide()) {
            TextButton(onClick = onBack, modifier = Modifier.align(Alignment.Start)) { Text("Back") }
        }
        listOf(
            "Google" to SignInEvent.LoginWithGoogle,
            "Facebook" to SignInEvent.LoginWithFacebook,
            "Email" to SignInEvent.LoginWithEmail,
        ).forEach { (label, event) ->
            Button(
                onClick = {
                    onEvent(SignInEvent.ClearError)
                    onEvent(SignInEvent.BeginLoading)
                    onEvent(event)
                },
                enabled = !loading,
                modifier = Modifier.fillMaxWidth(),
            ) { Text(label) }
        }
        errorMessage?.let { Text(it, color = Color(0xFFF0003A)) }
        if (loading) CircularProgressIndicator()
        TextButton(onClick = onContinue) { Text("Continue") }
    }
}
