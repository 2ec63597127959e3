package layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.helpers.AppUtils.Companion.overlay
import coil.request.ComposeRuntime.updateChangedFlags

/** Restarts app.helpers.AppUtils' overlay with the same modifier (kind 1 after a run, 2 after a skip). */
class ModifierRestart(@JvmField val modifier: Modifier, @JvmField val changed: Int, @JvmField val kind: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) = overlay(modifier, composer, updateChangedFlags(changed or 1))
}
