package analysis

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.SettableImageProxy
import app.ui.util.ProgressModifierLambda

/** The analyzer that the heart-rate check binds: hands each frame that ImageAnalysis gives to the frame analyzer. */
class AnalyzerAdapter(@JvmField val analyzer: ProgressModifierLambda) : ImageAnalysis.Analyzer {
    override fun analyze(image: ImageProxy) {
        analyzer.processFrame(image as SettableImageProxy)
    }
}
