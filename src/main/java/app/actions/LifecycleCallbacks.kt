package app.actions

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import app.plan.ui.BannerStateObserver

/**
 * The disposable effects that compiled Compose code remembers, selected by [kind]. Kind 7 (the plan tab,
 * LambdaDispatcher kind 16): a BannerStateObserver over the banner, its emphasis and the dialog flags is
 * added to the owner's lifecycle while the effect lives.
 */
@Suppress("UNCHECKED_CAST")
class LifecycleCallbacks(
    private val owner: LifecycleOwner,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = when (kind) {
        7 -> {
            val observer = BannerStateObserver(
                first as MutableState<Boolean?>,
                second as MutableState<Boolean?>,
                third as MutableState<Boolean?>,
            )
            owner.lifecycle.addObserver(observer)
            with(scope) { onDispose { owner.lifecycle.removeObserver(observer) } }
        }
        else -> throw IllegalArgumentException("LifecycleCallbacks kind $kind")
    }
}
