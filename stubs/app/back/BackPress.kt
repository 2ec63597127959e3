// Library name: activity-compose's BackHandler in compiled form (enabled, onBack, composer, changed, default mask) under
// the name app.lambdas2.PlanSettingContent calls (BackPress.handler); hands on to navbar.Bars.BackHandler. onBack is the
// Java view of Function0 that the caller imports.
package app.back

import androidx.compose.runtime.Composer

object BackPress {
    @JvmStatic
    fun handler(enabled: Boolean, onBack: kotlin.jvm.functions.Function0<*>, composer: Composer, changed: Int, default: Int) {
        @Suppress("UNCHECKED_CAST")
        val action = onBack as Any as () -> Any?
        navbar.Bars.BackHandler(enabled, { action.invoke() }, composer, changed, default)
    }
}
