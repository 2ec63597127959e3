// Library name: activity-compose's BackHandler in compiled form under system.BackHandlers.handleBack(enabled, onBack,
// composer, changed); a null enabled is the default (enabled).
package system

import M0.callComposable
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composer

object BackHandlers {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun handleBack(enabled: Boolean?, onBack: () -> Unit, composer: Composer, changed: Int) {
        composer.callComposable { BackHandler(enabled ?: true, onBack) }
    }
}
