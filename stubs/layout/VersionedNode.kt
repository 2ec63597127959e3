// Stands in for a library internal merged into app.review.DispatchFunction0 (kind 23, which no app code creates): a node's
// version and the int state its readers observe; kind 23 bumps the state once while it still equals the version.
package layout

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

class VersionedNode(@JvmField var version: Int) {
    @JvmField
    val versionState: MutableIntState = mutableIntStateOf(version)
}
