package ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView

/** A view that shows [content]; a fragment's onCreateView returns it for a Compose screen. */
fun createComposeView(context: Context, content: @Composable () -> Unit): ComposeView =
    ComposeView(context).apply { setContent(content) }
