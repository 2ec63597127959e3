package components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Shows [content] (a spinner) in [modifier]'s place while [loading] is true, and nothing otherwise. */
@Composable
fun LoadingContent(modifier: Modifier, loading: Boolean, content: @Composable () -> Unit) {
    if (loading) {
        Box(modifier = modifier) { content() }
    }
}
