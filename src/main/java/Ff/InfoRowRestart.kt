package Ff

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.util8.AppHelpers

/** Restart of AppHelpers.showInfoRow (kind 2): the row again with the same arguments. */
class InfoRowRestart(
    val modifier: Modifier?,
    val title: String,
    val value: String,
    val onClick: () -> Unit,
    val changed: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        AppHelpers.showInfoRow(modifier, title, value, onClick, composer, M0.b_2.C(changed or 1))
    }
}
