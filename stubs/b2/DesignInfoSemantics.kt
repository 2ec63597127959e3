// Library name: ConstraintLayout for Compose's design-info semantics in compiled form (b2.t.a(receiver, measurer):
// `designInfoProvider = measurer`, the semantics block of ConstraintLayout; app.ui.lambda2.ConstrainAction).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package b2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

object t {
    @JvmStatic fun a(receiver: SemanticsPropertyReceiver, measurer: Measurer) {
        receiver.designInfoProvider = measurer
    }
}
