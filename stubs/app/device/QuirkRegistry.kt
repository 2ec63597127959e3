package app.device

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks
import androidx.camera.core.impl.Quirks

// CameraX camera2's device quirks: `instance` is DeviceQuirks.getAll().
object QuirkRegistry {
    val instance: Quirks get() = DeviceQuirks.getAll()
}
