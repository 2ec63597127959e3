// Library names: activity-compose's BackHandler(enabled, onBack) in compiled form (default bit 0 leaves enabled true).
package navbar

import M0.callComposable
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composer

object Bars {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun BackHandler(enabled: Boolean, onBack: () -> Unit, composer: Composer, changed: Int, default: Int) {
        composer.callComposable { BackHandler(if (default and 1 != 0) true else enabled, onBack) }
    }
}
