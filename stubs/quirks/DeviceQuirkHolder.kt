// Library name: camera-core's device quirks (androidx.camera.core.internal.compat.quirk.DeviceQuirks.getAll()).
package quirks

object DeviceQuirkHolder {
    val quirks: androidx.camera.core.impl.Quirks get() = androidx.camera.core.internal.compat.quirk.DeviceQuirks.getAll()
}
