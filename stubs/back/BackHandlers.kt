// Library name: activity-compose's BackHandler in compiled form under back.BackHandlers.BackHandler(enabled, onBack, composer,
// changed, default); bit 0 of default leaves enabled at its default (true).
package back

import M0.callComposable
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composer

object BackHandlers {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "FunctionName")
    fun BackHandler(enabled: Boolean, onBack: () -> Unit, composer: Composer, changed: Int, default: Int) {
        composer.callComposable { BackHandler(if (default and 1 != 0) true else enabled, onBack) }
    }
}
