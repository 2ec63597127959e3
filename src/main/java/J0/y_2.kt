package J0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.graphics.TouchTargetBox
import app.util11.SharedUtils

/**
 * Restart of a composable with three arguments: kind 0 TouchTargetBox.TouchTarget(onClick, modifier, enabled),
 * kind 4 SharedUtils.Overlay(modifier, enabled, onClose). Each runs the composable again with the same arguments.
 */
class y_2(val first: Any?, val second: Any?, val third: Any?, val changed: Int, val kind: Int) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        val updated = M0.b_2.C(changed or 1)
        when (kind) {
            0 -> TouchTargetBox.TouchTarget(updated, composer, second as Modifier, first as () -> Unit, third as Boolean)
            4 -> SharedUtils.Overlay(updated, composer, first as Modifier, third as () -> Unit, second as Boolean)
            else -> throw IllegalArgumentException("y_2 kind $kind")
        }
    }
}
