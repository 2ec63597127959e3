package app.modifier

import androidx.compose.foundation.clickable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** Clickable that runs [onClick] at most once in 500 ms, so a double tap confirms once (the schedule dialog's button). */
fun Modifier.debouncedClickable(onClick: () -> Unit): Modifier = composed {
    val lastClick = remember { mutableLongStateOf(0L) }
    clickable {
        val now = System.currentTimeMillis()
        if (now - lastClick.longValue >= 500L) {
            lastClick.longValue = now
            onClick()
        }
    }
}
