package C0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.avatar.AvatarViewModel
import app.util8.AppHelpers

/** Restart of AppHelpers.showButtons (the four-argument form): the avatar button again with the same arguments. */
class q_2(
    val modifier: Modifier,
    val onClick: () -> Unit,
    val state: AvatarViewModel,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        AppHelpers.showButtons(M0.b_2.C(changed or 1), composer, state, modifier, onClick)
    }
}
