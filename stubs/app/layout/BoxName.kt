// Library name: Compose foundation's Box(modifier, content) under app.layout.
package app.layout

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun Box(modifier: Modifier, content: @Composable BoxScope.() -> Unit) =
    androidx.compose.foundation.layout.Box(modifier = modifier, content = content)
