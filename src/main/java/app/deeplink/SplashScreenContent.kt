package app.deeplink

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Whether the auto-login loading page draws dark (true) or light (false); light unless set. */
val themeStateFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

/**
 * The auto-login loading page (AutoLoginLoadingFragment): while [showContent], a full-screen
 * background in the theme's colour with a loading indicator in the middle; nothing otherwise.
 */
@Composable
fun SplashScreenContent(themeFlow: StateFlow<Boolean>, showContent: Boolean, modifier: Modifier = Modifier) {
    val dark by themeFlow.collectAsState()
    if (!showContent) return
    Box(modifier = modifier.background(if (dark) Color.Black else Color.White), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = if (dark) Color.White else Color(0xFF2D3139))
    }
}
