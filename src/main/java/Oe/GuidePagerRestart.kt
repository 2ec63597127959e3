package Oe

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.util11.SharedUtils

/** Restart of SharedUtils.GuidePager: the pager again with the same arguments. */
class GuidePagerRestart(val modifier: Modifier, val autoScrollInterval: Long, val progress: Float, val changed: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        SharedUtils.GuidePager(modifier, autoScrollInterval, progress, composer, M0.b_2.C(changed or 1))
    }
}
