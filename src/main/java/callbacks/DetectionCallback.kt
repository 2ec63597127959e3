package callbacks

import android.content.Context
import androidx.fragment.app.Fragment

/**
 * What a heart-rate camera controller reports to: the detection screen (HeartDetectFragment),
 * whose progress and result the detection's start, stop and rate drive.
 */
class DetectionCallback(@JvmField val fragment: Any) {
    /** The phone's vibrator, which pulses with each rate shown (DispatchTask kind 4). */
    val vibrator: Any? by lazy {
        (fragment as Fragment).requireContext().getSystemService(Context.VIBRATOR_SERVICE)
    }
}
