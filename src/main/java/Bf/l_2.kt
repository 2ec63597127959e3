package Bf

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.util8.AppHelpers
import avatar.AvatarItem

/**
 * Restarts of two AppHelpers composables with the same arguments: kind 22 observeValue(value, block),
 * kind 18 showAvatar(modifier, data).
 */
class l_2(val first: Any?, val second: Any?, val changed: Int, val kind: Int) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            22 -> AppHelpers.observeValue(first, second as (Any?, Any?) -> Any?, composer, M0.b_2.C(changed or 1))
            18 -> AppHelpers.showAvatar(first as Modifier, second as AvatarItem, composer, M0.b_2.C(changed or 1))
            else -> throw IllegalStateException("l_2 kind $kind")
        }
    }
}
