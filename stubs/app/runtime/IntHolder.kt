// Library name: Compose's MutableIntState; update(v) sets intValue.
package app.runtime

fun androidx.compose.runtime.MutableIntState.update(value: Int) {
    intValue = value
}
