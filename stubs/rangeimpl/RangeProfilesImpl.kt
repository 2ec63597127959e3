// Stand-in for camera2's private DynamicRangesCompat implementation: the capture-request constraints of a dynamic range, from the served DynamicRangesCompat.
package rangeimpl

import androidx.camera.camera2.internal.compat.params.DynamicRangesCompat
import androidx.camera.core.DynamicRange

class RangeProfilesImpl(private val compat: DynamicRangesCompat) {
    fun getConstraints(range: DynamicRange): Set<DynamicRange> = compat.getDynamicRangeCaptureRequestConstraints(range)
}
