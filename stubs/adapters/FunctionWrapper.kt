// Stand-in for merged CameraX lambdas under one name: kind 27 is a Function handing its input to target (a Function),
// kind 16 the analyzer wrapper that ImageAnalysis keeps (each frame goes to target, an ImageAnalysis.Analyzer).
package adapters

import androidx.arch.core.util.Function
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

class FunctionWrapper(@JvmField val target: Any?, @JvmField val kind: Int) : Function<Any?, Any?>, ImageAnalysis.Analyzer {
    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?): Any? = (target as Function<Any?, Any?>).apply(input)

    override fun analyze(image: ImageProxy) = (target as ImageAnalysis.Analyzer).analyze(image)
}
