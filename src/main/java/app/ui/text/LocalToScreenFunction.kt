package app.ui.text

import app.ui2.LayoutTransform
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import ui.compose.PopupMeasureResult

/** Reference to the local `localToScreen` function of `startInput`; maps the matrix through the attached coordinates. */
class LocalToScreenFunction(
    val adapter: StepSource
) : FunctionReferenceImpl(
    1,
    Intrinsics.Kotlin::class.java,
    "localToScreen",
    "startInput\$localToScreen(Landroidx/compose/foundation/text/input/internal/LegacyPlatformTextInputServiceAdapter\$LegacyPlatformTextInputNode;[F)V",
    0
),
    // Any? result: FunctionReferenceImpl is already a Function<Any?> (a Unit result type clashes with it).
    Function1<LayoutTransform, Any?> {
    /**
     * Maps the matrix only when a pending node exists and is still attached. A missing or detached
     * node leaves the matrix untouched.
     */
    override fun invoke(transform: LayoutTransform) {
        var value: PopupMeasureResult? = adapter.pendingNode.value
        if (value != null) {
            if (!value.isAttached()) {
                value = null
            }
            if (value != null) {
                value.map(transform.matrix)
            }
        }
    }
}
