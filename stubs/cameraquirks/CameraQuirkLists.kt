// Stands in for camera2's quirk classes whose device lists app.json.AppUtils.loadCameraQuirks (a copy of camera2's
// CameraQuirks.get) reads as `.a`/`.b`, the R8 names of private static fields: each is a Quirk whose companion reads
// the list from the served class's field; QuirkList is camera-core's Quirks built from that loader's list.
@file:Suppress("UNCHECKED_CAST")

package cameraquirks

import androidx.camera.core.impl.Quirk
import androidx.camera.core.impl.Quirks
import androidx.camera.camera2.internal.compat.quirk.CameraNoResponseWhenEnablingFlashQuirk as ServedCameraNoResponseWhenEnablingFlashQuirk
import androidx.camera.camera2.internal.compat.quirk.FlashTooSlowQuirk as ServedFlashTooSlowQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailWithAutoFlashQuirk as ServedImageCaptureFailWithAutoFlashQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk as ServedImageCaptureFailedForVideoSnapshotQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFlashNotFireQuirk as ServedImageCaptureFlashNotFireQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureWashedOutImageQuirk as ServedImageCaptureWashedOutImageQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureWithFlashUnderexposureQuirk as ServedImageCaptureWithFlashUnderexposureQuirk
import androidx.camera.camera2.internal.compat.quirk.JpegCaptureDownsizingQuirk as ServedJpegCaptureDownsizingQuirk
import androidx.camera.camera2.internal.compat.quirk.JpegHalCorruptImageQuirk as ServedJpegHalCorruptImageQuirk
import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk as ServedTorchFlashRequiredFor3aUpdateQuirk

/** The served quirk class's static device list [field]. */
private fun deviceList(owner: Class<*>, field: String): Collection<String> =
    owner.getDeclaredField(field).apply { isAccessible = true }.get(null) as Collection<String>

class QuirkList(quirks: List<Any>) : Quirks(quirks as List<Quirk>) {
    companion object {
        @JvmStatic fun describe(quirks: Quirks): String = Quirks.toString(quirks)
    }
}

/**
 * Each quirk class here holds only its device list, read when its companion first loads from the
 * static field of the served camera2 class of the same name. Unlike camera2's own quirks, it
 * offers no check of whether the running device is affected. A field name that the served class
 * lacks makes that load throw NoSuchFieldException.
 */
class JpegHalCorruptImageQuirk : Quirk {
    companion object { @JvmField val a = deviceList(ServedJpegHalCorruptImageQuirk::class.java, "KNOWN_AFFECTED_DEVICES") }
}

class JpegCaptureDownsizingQuirk : Quirk {
    companion object { @JvmField val a = deviceList(ServedJpegCaptureDownsizingQuirk::class.java, "KNOWN_AFFECTED_FRONT_CAMERA_DEVICES") }
}

class ImageCaptureWashedOutImageQuirk : Quirk {
    companion object { @JvmField val a: Collection<String> = ServedImageCaptureWashedOutImageQuirk.BUILD_MODELS }
}

class CameraNoResponseWhenEnablingFlashQuirk : Quirk {
    companion object { @JvmField val a: Collection<String> = ServedCameraNoResponseWhenEnablingFlashQuirk.AFFECTED_MODELS }
}

class FlashTooSlowQuirk : Quirk {
    companion object { @JvmField val a = deviceList(ServedFlashTooSlowQuirk::class.java, "AFFECTED_MODEL_PREFIXES") }
}

class ImageCaptureFlashNotFireQuirk : Quirk {
    companion object {
        @JvmField val a = deviceList(ServedImageCaptureFlashNotFireQuirk::class.java, "BUILD_MODELS")
        @JvmField val b = deviceList(ServedImageCaptureFlashNotFireQuirk::class.java, "BUILD_MODELS_FRONT_CAMERA")
    }
}

class ImageCaptureWithFlashUnderexposureQuirk : Quirk {
    companion object { @JvmField val a: Collection<String> = ServedImageCaptureWithFlashUnderexposureQuirk.BUILD_MODELS }
}

class ImageCaptureFailWithAutoFlashQuirk : Quirk {
    companion object { @JvmField val a = deviceList(ServedImageCaptureFailWithAutoFlashQuirk::class.java, "BUILD_MODELS_FRONT_CAMERA") }
}

class TorchFlashRequiredFor3aUpdateQuirk : Quirk {
    companion object { @JvmField val a = deviceList(ServedTorchFlashRequiredFor3aUpdateQuirk::class.java, "AFFECTED_PIXEL_MODELS") }
}

class ImageCaptureFailedForVideoSnapshotQuirk : Quirk {
    companion object { @JvmField val a = deviceList(ServedImageCaptureFailedForVideoSnapshotQuirk::class.java, "PROBLEMATIC_UNI_SOC_MODELS") }
}
