// Library name: ConstraintLayout for Compose's Measurer.performLayout in compiled form (measurer.e(scope, measurables,
// placeables): app.ui.lambda2.PageItemsAction). The served library (1.1.1) keeps the measured placeables itself, so the
// map that newer versions take is not needed here.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "UNCHECKED_CAST", "UNUSED_PARAMETER")

package app.util7

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

fun Measurer.e(scope: Placeable.PlacementScope, measurables: List<*>, placeables: Map<*, *>) =
    with(this) { scope.performLayout(measurables as List<Measurable>) }
