// Library name: Compose's ProduceStateScope (the produceState producer's scope), with
// setValue as the compiled write of its value (app/workout2/ExerciseLoadCoroutine.kt loadExercise).
package state

import androidx.compose.runtime.ProduceStateScope

fun ProduceStateScope<Any?>.setValue(value: Any?) {
    this.value = value
}
