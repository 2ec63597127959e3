// Library name: ComposeView.setContent in compiled form, whose content is a ComposableLambda (composer, changed):
// hands on to the real setContent with a composable that invokes it.
package U0

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.platform.ComposeView

fun ComposeView.setContent(content: ComposableLambda) = setContent { content.invoke(currentComposer, 0) }

