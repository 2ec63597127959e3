// Stand-ins for CameraX's config internals as app.listener.CameraBindTask builds its use cases: a mutable options
// bundle (insert), its frozen copy, the output/capture option keys, the use-case configs made of them, their check
// (aspect ratio and resolution can't both be set) and the lens-facing filter of a selector.
package cameraconfig

class OptionKey(@JvmField val id: String)

open class FrozenOptions internal constructor(protected val values: Map<OptionKey, Any?>) {
    fun retrieve(key: OptionKey): Any? = values[key]
    fun contains(key: OptionKey): Boolean = values.containsKey(key)

    companion object {
        @JvmStatic fun from(options: MutableOptions): FrozenOptions = FrozenOptions(LinkedHashMap(options.all))
    }
}

class MutableOptions {
    private val values = LinkedHashMap<OptionKey, Any?>()
    val all: Map<OptionKey, Any?> get() = values

    fun insert(key: OptionKey, value: Any?) {
        values[key] = value
    }
}

open class UseCaseOptions(@JvmField val options: FrozenOptions)
class PreviewOptions(options: FrozenOptions) : UseCaseOptions(options)
class AnalysisOptions(options: FrozenOptions) : UseCaseOptions(options)
class CaptureOptions(options: FrozenOptions) : UseCaseOptions(options) {
    companion object {
        @JvmField val CAPTURE_MODE = OptionKey("camerax.core.imageCapture.captureMode")
        @JvmField val FLASH_MODE = OptionKey("camerax.core.imageCapture.flashMode")
    }
}

object OutputConfig {
    @JvmField val TARGET_ASPECT_RATIO = OptionKey("camerax.core.imageOutput.targetAspectRatio")
    @JvmField val TARGET_ROTATION = OptionKey("camerax.core.imageOutput.targetRotation")
    @JvmField val APP_TARGET_ROTATION = OptionKey("camerax.core.imageOutput.appTargetRotation")
    @JvmField val TARGET_RESOLUTION = OptionKey("camerax.core.imageOutput.targetResolution")

    @JvmStatic fun validate(config: UseCaseOptions) {
        val options = config.options
        check(!(options.contains(TARGET_ASPECT_RATIO) && options.contains(TARGET_RESOLUTION))) {
            "Cannot use both setTargetResolution and setTargetAspectRatio on the same config."
        }
    }
}

class LensFacingFilter(@JvmField val facing: Int)
