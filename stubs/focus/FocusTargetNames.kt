// Library names: Compose UI's FocusTargetNode (internal; seen through its public FocusTargetModifierNode) and its
// internal fetchFocusProperties (reflection), as app.compose.FragmentSupplier kind 18 (a merged focus-properties read)
// calls them.
package focus

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusTargetModifierNode

typealias FocusTargetNode = FocusTargetModifierNode

fun FocusTargetModifierNode.fetchProperties(): FocusProperties =
    javaClass.getMethod("fetchFocusProperties\$ui_release").invoke(this) as FocusProperties
