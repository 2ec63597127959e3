// Library names: Compose foundation's text selection handles (internal in foundation) under the short names that
// the app's compiled-form code uses: l_2 OffsetProvider (a() = provide()), E_2(...) the SelectionHandleInfo
// constructor, F_2 the SelectionHandles file's values (a HandleWidth, b HandleHeight as dp Floats, c SelectionHandleInfoKey).
// D_2 stands in for SelectionHandleAnchor (internal: no app type may name it), in the library's order.
// `import I0.a` for the renamed provide.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PROPERTY_TYPE",
    "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE")

package I0

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.foundation.text.selection.SelectionHandleInfoKey
import androidx.compose.ui.geometry.Offset

typealias l_2 = OffsetProvider
enum class D_2 { Left, Middle, Right }

fun OffsetProvider.a(): Offset = provide()

fun E_2(handle: ui.compose.F_2, position: Offset, anchor: D_2, visible: Boolean): Any =
    SelectionHandleInfo(Handle.entries[handle.ordinal], position, SelectionHandleAnchor.entries[anchor.ordinal], visible)

object F_2 {
    val a: Float = androidx.compose.foundation.text.selection.HandleWidth.value
    val b: Float = androidx.compose.foundation.text.selection.HandleHeight.value
    @Suppress("UNCHECKED_CAST")
    @JvmField val c = SelectionHandleInfoKey as androidx.compose.ui.semantics.SemanticsPropertyKey<Any>
}
