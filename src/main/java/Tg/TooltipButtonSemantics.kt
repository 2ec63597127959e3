package Tg

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled

/** The tooltip button's semantics (kind 5): a disabled button says so. */
class TooltipButtonSemantics(val kind: Int, val enabled: Boolean) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        if (!enabled) receiver.disabled()
    }
}
