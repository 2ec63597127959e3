@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package I0

import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * SharedUtils.SelectionHandle's semantics: the handle's info (start or end handle, its position, anchored left or
 * right, visible while the position is specified) under SelectionHandleInfoKey.
 */
class SelectionHandleSemantics(val offsetProvider: OffsetProvider, val isStartHandle: Boolean, val isLeft: Boolean) :
    Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        val position = offsetProvider.a()
        receiver[F_2.c] = E_2(
            if (isStartHandle) ui.compose.F_2.SelectionStart else ui.compose.F_2.SelectionEnd,
            position,
            if (isLeft) D_2.Left else D_2.Right,
            position.isSpecified,
        )
    }
}
