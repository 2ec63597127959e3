// Library name: Compose's MutableIntState under the name app.runtime.IntHolder; update(v) sets intValue.
package app.runtime

typealias IntHolder = androidx.compose.runtime.MutableIntState

fun androidx.compose.runtime.MutableIntState.update(value: Int) {
    intValue = value
}
