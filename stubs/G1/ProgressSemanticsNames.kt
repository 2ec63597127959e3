// Library names: Compose's progress-bar semantics under compiled short names: f_2 = ProgressBarRangeInfo (f_2(current,
// range) builds one, f_2.c = ProgressBarRangeInfo.Indeterminate), s.c = the ProgressBarRangeInfo semantics key, whose
// a(receiver, info) sets it on a SemanticsPropertyReceiver (SettingsLambdaSelector kind 10: an indeterminate progress
// indicator; ui's DrawingFunction kind 3: a determinate one).
package G1

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

fun f_2(current: Float, range: ClosedFloatingPointRange<Float>, steps: Int = 0): ProgressBarRangeInfo =
    ProgressBarRangeInfo(current, range, steps)

object f_2 {
    @JvmField
    val c: ProgressBarRangeInfo = ProgressBarRangeInfo.Indeterminate
}

object s {
    @JvmField
    val c = ProgressKey()

    class ProgressKey {
        fun a(receiver: SemanticsPropertyReceiver, info: ProgressBarRangeInfo) {
            receiver[SemanticsProperties.ProgressBarRangeInfo] = info
        }
    }
}
