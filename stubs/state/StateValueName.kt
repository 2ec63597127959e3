// Library name: Compose runtime's MutableState, its value set as compiled code calls it (setValue;
// app.callbacks.ChangeObserver kind 2 hands a LiveData's values to it, as observeAsState's observer does).
package state

fun <T> androidx.compose.runtime.MutableState<T>.setValue(value: T) {
    this.value = value
}
