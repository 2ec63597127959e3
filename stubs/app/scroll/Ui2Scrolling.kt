// Library names: foundation's vertical scroll (rememberScrollState in compiled form, Modifier.verticalScroll) as app.scroll.Scrolling.
package app.scroll

import M0.callComposable
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object Scrolling {
    @JvmStatic fun rememberScroll(composer: Composer): ScrollState = composer.callComposable { rememberScrollState() }
    @JvmStatic fun verticalScroll(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)
}
