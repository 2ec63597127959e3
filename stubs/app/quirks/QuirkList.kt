package app.quirks

import androidx.camera.core.impl.Quirk
import androidx.camera.core.impl.Quirks

// CameraX's list of camera quirks; findItemOfClass is its get(Class).
typealias QuirkList = Quirks

fun <T : Quirk> Quirks.findItemOfClass(type: Class<T>): T? = get(type)
