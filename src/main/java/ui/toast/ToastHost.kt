/*
 * Shows one short-lived message at a time over a page. ToastState keeps the message in Compose
 * state, and show sets it and then clears it after the duration. ToastHost recomposes on each
 * change and draws the caller's content only while a message is set. Callers launch show in a
 * coroutine.
 */
package ui.toast

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

/** A page's toast: the message on screen now (null when none); [show] puts one up for [durationMillis]. */
class ToastState(private val durationMillis: Long = 2000L) {
    var currentMessage by mutableStateOf<String?>(null)
        private set
    /**
     * Counts the calls to show so that an earlier call's timer cannot clear a later message. For
     * example, A gets id 1 and B gets id 2 one second later. When A's 2 s delay ends, shownCount
     * is 2, so B stays up.
     */
    private var shownCount = 0L

    suspend fun show(message: String) {
        val id = ++shownCount
        currentMessage = message
        delay(durationMillis)
        if (shownCount == id) currentMessage = null
    }
}

@Composable
fun rememberToastState(): ToastState = remember { ToastState() }

/** Draws [content] (the toast's text) on a dark rounded plate near the bottom while [state] has a message. */
@Composable
fun ToastHost(modifier: Modifier = Modifier, state: ToastState, content: @Composable () -> Unit) {
    // With no message, the host leaves nothing in the composition, so no full-size Box covers the
    // page.
    if (state.currentMessage == null) return
    Box(modifier.fillMaxSize()) {
        Box(
            Modifier
                .align(Alignment.BottomCenter)
                .padding(start = 32.dp, end = 32.dp, bottom = 96.dp)
                .background(Color(0xE6000000), RoundedCornerShape(8.dp))
                .padding(horizontal = 16.dp, vertical = 10.dp)
        ) {
            CompositionLocalProvider(LocalContentColor provides Color.White) { content() }
        }
    }
}
