package app.analytics

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/** Runs [onShown] once when the screen enters the composition, and again when [key] changes (util6's height sheet). */
@Composable
fun ScreenShownEffect(key: Any?, onShown: () -> Unit) {
    LaunchedEffect(key) { onShown() }
}
