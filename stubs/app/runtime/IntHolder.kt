// Library name: Compose's MutableIntState under the name app.runtime.IntHolder; update(v) sets intValue.
package app.runtime

fun androidx.compose.runtime.MutableIntState.update(value: Int) {
    intValue = value
}
