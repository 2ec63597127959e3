// Library names: ConstraintLayout.LayoutParams' fields under the short names that the app's code uses (the class's
// twelfth int field, in 2.2's declaration order, is bottomToBottom).
package androidx.constraintlayout.widget

/** bottomToBottom (module.workout.player.WorkoutPlayFragment: the video's bottom to the parent in landscape, unset in portrait). */
var ConstraintLayout.LayoutParams.l: Int
    get() = bottomToBottom
    set(value) {
        bottomToBottom = value
    }
