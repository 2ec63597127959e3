// Library names: Compose foundation's bring-into-view specs under short names (SettingsLambdaSelector kind 26 = the
// LocalBringIntoViewSpec default: the pivot spec on a leanback (TV) device, else the default spec): c_2.c =
// BringIntoViewSpec.DefaultBringIntoViewSpec, f_2.b = PivotBringIntoViewSpec (both library-internal in 1.7.6).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package n0

import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.PivotBringIntoViewSpec

object c_2 {
    @JvmField
    val c: Any = BringIntoViewSpec.DefaultBringIntoViewSpec
}

object f_2 {
    @JvmField
    val b: Any = PivotBringIntoViewSpec
}
