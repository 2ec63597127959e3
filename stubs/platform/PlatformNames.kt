// Library names: compose-ui platform names that app.helpers.AppUtils imports from platform: ViewConfiguration, and
// Locals.density = LocalDensity (read with composer.consume).
package platform

typealias ViewConfiguration = androidx.compose.ui.platform.ViewConfiguration

object Locals {
    @JvmField val density = androidx.compose.ui.platform.LocalDensity
    @JvmField val LocalDensity = androidx.compose.ui.platform.LocalDensity
}

/** LocalInspectionMode under InspectionLocals. */
object InspectionLocals {
    @JvmField val LocalInspectionMode = androidx.compose.ui.platform.LocalInspectionMode
}

/** ViewConfiguration.handwritingGestureLineMargin called in its Java getter form. */
fun androidx.compose.ui.platform.ViewConfiguration.handwritingGestureLineMargin(): Float = handwritingGestureLineMargin
