/*
 * Exercise difficulty levels, each with its stored number, 1 easiest to 3 hardest.
 */
package app.workout

enum class ExerciseLevel(val value: Int) {
    easy(1),
    medium(2),
    hard(3),
}
