package app.quirks

import androidx.camera.core.impl.Quirk
import androidx.camera.core.impl.Quirks

fun <T : Quirk> Quirks.findItemOfClass(type: Class<T>): T? = get(type)
