package footer

import androidx.compose.runtime.Composer
import coil.request.ComposeRuntime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.bumptech.glide.f_2

/** Restarts a footer button (kind 3: f_2.e, the filled one; kind 4: f_2.f, the bordered one) with the same arguments. */
class FooterRestartLambda(
    @JvmField val changed: Int,
    @JvmField val kind: Int,
    @JvmField val modifier: Modifier,
    @JvmField val onClick: Function0<*>?
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        when (kind) {
            3 -> f_2.e(modifier, onClick, composer, updateChangedFlags(changed or 1))
            4 -> f_2.f(modifier, onClick, composer, updateChangedFlags(changed or 1))
            else -> throw IllegalStateException("FooterRestartLambda kind $kind")
        }
    }
}
