// Stand-ins for merged CameraX lambdas as app.listener.CameraBindTask and CameraController build them: OptionsHolder is
// Preview.Builder's options bundle (kind 21); CallbackAdapter(target, 23) is a Function handing its input to target
// (a Function); kind 26 holds the camera controller for its rotation helper.
package functions

import androidx.arch.core.util.Function
import cameraconfig.MutableOptions

class OptionsHolder(@JvmField val kind: Int) {
    @JvmField val options = MutableOptions()
}

class CallbackAdapter(@JvmField val target: Any?, @JvmField val kind: Int) : Function<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?): Any? = (target as Function<Any?, Any?>).apply(input)
}
