// Library names: remembered values and a column child's alignment in compiled form (androidx.compose.runtime remember,
// foundation's MutableInteractionSource and ColumnScope.align, constraintlayout-compose's inline ConstraintLayout parts:
// Measurer, ConstraintLayoutScope, ConstraintSetForInlineDsl) as app.helpers.RememberHelpers.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.helpers

import M0.callComposable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

object RememberHelpers {
    @JvmStatic fun alignHorizontally(alignment: Alignment.Horizontal, modifier: Modifier): Modifier =
        with(ColumnScopeInstance) { modifier.align(alignment) }

    @JvmStatic fun rememberInteractions(composer: Composer): MutableInteractionSource =
        composer.callComposable { remember { MutableInteractionSource() } }

    @JvmStatic fun rememberMeasurer(density: Density, composer: Composer): androidx.constraintlayout.compose.DesignInfoProvider =
        composer.callComposable { remember { Measurer(density) } }

    @JvmStatic fun rememberScope(composer: Composer): ConstraintLayoutScope =
        composer.callComposable { remember { ConstraintLayoutScope() } }

    @JvmStatic fun rememberConstraints(scope: ConstraintLayoutScope, composer: Composer): androidx.constraintlayout.compose.ConstraintSet =
        composer.callComposable { remember { ConstraintSetForInlineDsl(scope) } }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun rememberState(value: Any?, policy: SnapshotMutationPolicy<*>, composer: Composer): MutableState<Any?> =
        composer.callComposable { remember { mutableStateOf(value, policy as SnapshotMutationPolicy<Any?>) } }
}
