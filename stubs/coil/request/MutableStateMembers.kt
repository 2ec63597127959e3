// Library name: MutableState's value setter as compiled code calls it (setValue(value)); hands on to the real
// androidx.compose.runtime.MutableState.value (`import coil.request.setValue`).
package coil.request

fun <T> androidx.compose.runtime.MutableState<T>.setValue(value: T) {
    this.value = value
}
