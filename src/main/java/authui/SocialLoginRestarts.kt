package authui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.helpers.AppUtils.Companion.iconRow
import app.helpers.AppUtils.Companion.socialLoginButtons
import coil.request.ComposeRuntime.updateChangedFlags

/** Restarts app.helpers.AppUtils' iconRow with the same arguments (kind is the R8 class-merge tag). */
class IconRowRestart(
    @JvmField val modifier: Modifier,
    @JvmField val onGoogleClick: () -> Unit,
    @JvmField val onFacebookClick: () -> Unit,
    @JvmField val changed: Int,
    @JvmField val defaults: Int,
    @JvmField val kind: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) =
        iconRow(modifier, onGoogleClick, onFacebookClick, composer, updateChangedFlags(changed or 1), defaults)
}

/** Restarts app.helpers.AppUtils' socialLoginButtons with the same arguments. */
class SocialLoginRestart(
    @JvmField val modifier: Modifier,
    @JvmField val isLogin: Boolean,
    @JvmField val onGoogleClick: () -> Unit,
    @JvmField val onFacebookClick: () -> Unit,
    @JvmField val onExpandChanged: (Any?) -> Unit,
    @JvmField val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) =
        socialLoginButtons(modifier, isLogin, onGoogleClick, onFacebookClick, onExpandChanged, composer, updateChangedFlags(changed or 1))
}

/** The social login header's click: flips the expanded state and reports the new value (kind is the R8 merge tag). */
class ToggleExpanded(
    @JvmField val kind: Int,
    @JvmField val expanded: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val onExpandChanged: (Any?) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        val next = !(expanded.value as Boolean)
        expanded.value = next
        onExpandChanged(next)
    }
}
