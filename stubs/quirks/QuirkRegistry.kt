// Library name: camera2's DeviceQuirks (quirks = DeviceQuirks.getAll(), the device's camera quirks).
package quirks

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks
import androidx.camera.core.impl.Quirks

object QuirkRegistry {
    val quirks: Quirks get() = DeviceQuirks.getAll()
}
