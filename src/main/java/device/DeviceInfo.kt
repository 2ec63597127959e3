package device

import android.os.Build
import java.io.FileFilter

/** The device facts' constants: UNKNOWN (-1) for a count that can't be read, the per-CPU folder filter, the values that mean none. */
object DeviceInfo {
    const val UNKNOWN = -1

    @JvmField val cpuFilter = FileFilter { file -> Regex("cpu[0-9]+").matches(file.name) }

    @JvmField val blockedValues: List<Any> = listOf(Build.UNKNOWN)
}
