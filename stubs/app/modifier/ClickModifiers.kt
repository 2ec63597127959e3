// Library name: foundation's clickable in compiled argument order (default mask, modifier, onClick, enabled) under the
// name app.lambdas2.PlanSettingContent calls (withClick); hands on to clicks.ClickModifiers.clickable. onClick is the Java
// view of Function0 that the caller imports.
package app.modifier

import androidx.compose.ui.Modifier

object ClickModifiers {
    @JvmStatic
    fun withClick(defaults: Int, modifier: Modifier, onClick: kotlin.jvm.functions.Function0<*>, enabled: Boolean): Modifier =
        clicks.ClickModifiers.clickable(defaults, modifier, onClick as Any as Function0<*>, enabled)
}
