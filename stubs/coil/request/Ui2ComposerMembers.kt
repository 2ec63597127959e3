// Library names: Composer members under the names that the ui2 files' compiled-form Compose code calls
// (androidx.compose.runtime.Composer); each hands on to the real member.
package coil.request

import androidx.compose.runtime.Composer

/** Ends a node (true) or a replace group (false), as Composer.end does. */
fun Composer.endGroup(isNode: Boolean) = end(isNode)
