// Stand-in for CameraX's ImageCapture.Builder (kind 3) / ImageAnalysis.Builder (kind 2) as app.listener.CameraBindTask
// fills their options bundle; build() makes the capture use case from the options set.
package usecase

import camera.CaptureStream
import cameraconfig.CaptureOptions
import cameraconfig.FrozenOptions
import cameraconfig.MutableOptions

class UseCaseBuilder(@JvmField val kind: Int) {
    @JvmField val options = MutableOptions()

    fun build(): CaptureStream = CaptureStream(CaptureOptions(FrozenOptions.from(options)))
}
