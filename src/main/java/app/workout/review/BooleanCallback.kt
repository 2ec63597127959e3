/*
 * Pushes each emitted Boolean into one of the fragment's two toggles, primary when kind is 0, and
 * passes the shared flag as setChecked's second argument before setting it true for all later
 * calls.
 */
package app.workout.review

import kotlin.jvm.internal.Ref

class BooleanCallback(
    val kind: Int,
    val fragment: WorkoutMusicFragment2,
    val firstEmission: Ref.BooleanRef,
) : Function1<Boolean?, Unit> {
    override fun invoke(enabled: Boolean?) {
        val binding =
            if (kind == 0) {
                fragment.binding!!.primaryToggle
            } else {
                fragment.binding!!.secondaryToggle
            }
        binding.setChecked(enabled!!, firstEmission.element)
        firstEmission.element = true
    }
}
