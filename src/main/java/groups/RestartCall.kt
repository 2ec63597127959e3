package groups

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.nps.RenderHeader
import coil.request.ComposeRuntime

/** A restart lambda in compiled form: kind 5 recomposes NpsScreens' header (RenderHeader) with its modifier. */
class RestartCall(private val modifier: Any?, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            5 -> RenderHeader(modifier as Modifier, composer, ComposeRuntime.updateChangedFlags(changed or 1))
            else -> throw IllegalArgumentException("RestartCall kind $kind")
        }
    }
}
