// Stands in for Compose ui's window recomposer job (the block that the lifecycle observer, app.ime.ObserverAdapter's else-kind,
// launches on ON_CREATE): it runs the recomposer until it ends or is cancelled, then removes the observer from the lifecycle.
package app.activity

import android.view.View
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.animation.InsetsHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class ChooseCombiner(
    @JvmField val session: Ref.ObjectRef<*>,
    @JvmField val loop: InsetsHolder,
    @JvmField val source: LifecycleOwner,
    @JvmField val observer: LifecycleEventObserver,
    @JvmField val view: View,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @JvmField val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            loop.recomposer.runRecomposeAndApplyChanges()
        } finally {
            source.lifecycle.removeObserver(observer)
        }
    }
}
