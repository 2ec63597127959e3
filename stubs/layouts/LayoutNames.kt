// Library names: Compose foundation layout under the names that layouts's importers use (see layout/Names.kt).
package layouts

import androidx.compose.ui.unit.dp

typealias Arrangements = layout.Arrangements
typealias BoxPolicies = layout.BoxPolicies
typealias ColumnPolicies = layout.ColumnPolicies

/** PaddingValues (androidx.compose.foundation.layout) from four sizes in dp. */
typealias PaddingSpec = androidx.compose.foundation.layout.PaddingValues

fun PaddingSpec(start: Float, top: Float, end: Float, bottom: Float): PaddingSpec =
    androidx.compose.foundation.layout.PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
