package app.widgets

import androidx.compose.runtime.Composer

/**
 * Composable contents that the compiled sections take as their slot (app.screens.MultiLambda kind 3 hands
 * [defaultContent] to HelpSections.titledSection). Nothing names what the default slot shows: it adds nothing
 * under the section's title.
 */
object WidgetContents {
    @JvmField
    val defaultContent: (Composer, Int) -> Unit = { _, _ -> }
}
