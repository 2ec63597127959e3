// Library names: more Composer members under the renamed forms compiled code calls: changedObject = changed(Any?),
// endReplaceGroup(flag) = endReplaceGroup(), currentCompositionLocalMap() = the property (`import coil.request.<name>`).
package coil.request

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Composer

fun Composer.changedObject(value: Any?): Boolean = changed(value)

@Suppress("UNUSED_PARAMETER")
fun Composer.endReplaceGroup(flag: Boolean) = endReplaceGroup()

fun Composer.currentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap
