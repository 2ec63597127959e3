package Df

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.util11.SharedUtils

/** Restart of SharedUtils.HandleSpacer: the spacer again with the same arguments. */
class HandleSpacerRestart(val changed: Int, val modifier: Modifier, val iconVisible: () -> Boolean, val isLeft: Boolean) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        SharedUtils.HandleSpacer(M0.b_2.C(changed or 1), composer, modifier, iconVisible, isLeft)
    }
}
