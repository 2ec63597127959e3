// Stand-ins for CameraX's use cases as app.listener.CameraBindTask builds them through their package-private
// constructors and fields (Preview(PreviewConfig), ImageCapture, ImageAnalysis with its analyzer lock and
// subscribed analyzer), the lens selector made of lens-facing filters, and the CameraX runtime (CameraRuntime).
// The analysis stream's holder keeps the analyzer and executor that the camera stand-in
// (cameraprovider.LifecycleBoundCamera) hands frames to.
package camera

import android.content.Context
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import cameraconfig.AnalysisOptions
import cameraconfig.CaptureOptions
import cameraconfig.LensFacingFilter
import cameraconfig.PreviewOptions
import java.util.concurrent.Executor

class CameraRuntime(@JvmField val context: Context)

class LensSelector(@JvmField val filters: Set<Any?>) {
    /** True when every lens-facing filter of the selector lets [lensFacing] through. */
    fun accepts(lensFacing: Int): Boolean = filters.all { (it as LensFacingFilter).facing == lensFacing }

    companion object {
        @JvmField val DEFAULT_BACK_CAMERA = LensSelector(linkedSetOf(LensFacingFilter(1)))
        @JvmField val DEFAULT_FRONT_CAMERA = LensSelector(linkedSetOf(LensFacingFilter(0)))
    }
}

class PreviewStream(@JvmField val config: PreviewOptions) {
    @JvmField var executor: Executor = DEFAULT_EXECUTOR
    @JvmField var surfaceProvider: Preview.SurfaceProvider? = null

    fun setSurfaceProvider(provider: Preview.SurfaceProvider?) {
        surfaceProvider = provider
    }

    companion object {
        @JvmField val DEFAULT_EXECUTOR: Executor = CameraXExecutors.mainThreadExecutor()
    }
}

class CaptureStream(@JvmField val config: CaptureOptions)

class AnalyzerHolder {
    @JvmField val lock = Any()
    @JvmField var analyzer: ImageAnalysis.Analyzer? = null
    @JvmField var executor: Executor? = null
}

class AnalysisStream(@JvmField val config: AnalysisOptions) {
    @JvmField val analyzerLock = Any()
    @JvmField val analyzerHolder = AnalyzerHolder()
    @JvmField var analyzer: Any? = null
    @Volatile @JvmField var attached = false

    /** The first analyzer is set: the stream becomes active. */
    fun onAnalyzerAttached() {
        attached = true
    }

    fun clearAnalyzer() {
        synchronized(analyzerLock) {
            synchronized(analyzerHolder.lock) {
                analyzerHolder.analyzer = null
                analyzerHolder.executor = null
            }
            analyzer = null
            attached = false
        }
    }
}
