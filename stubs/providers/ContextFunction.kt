// Stand-in for ProcessCameraProvider.getInstance's merged transform: the initialized runtime and the context are
// kept by the provider (cameraprovider.CameraProvider.INSTANCE), which is the answer.
package providers

import android.content.Context
import androidx.arch.core.util.Function
import camera.CameraRuntime
import cameraprovider.CameraProvider

class ContextFunction(@JvmField val context: Context, @JvmField val kind: Int) : Function<Any?, Any?> {
    override fun apply(input: Any?): Any? {
        val provider = CameraProvider.INSTANCE
        provider.runtime = input as CameraRuntime
        provider.context = context.applicationContext ?: context
        return provider
    }
}
