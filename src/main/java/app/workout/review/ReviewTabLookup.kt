/*
 * Each call returns, from WorkoutMusicFragment2's host activity, the view-model store (kind 0),
 * the default creation extras (kind 1) or the default view-model factory (any other kind). Each
 * call reads these values again, so the activity must be attached when it runs.
 */
package app.workout.review

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ReviewTabLookup(private val owner: WorkoutMusicFragment2, private val kind: Int) :
    Lambda<Any>(0), Function0<Any> {
        override fun invoke(): Any = when (kind) {
        0 -> owner.requireActivity().viewModelStore
        1 -> owner.requireActivity().defaultViewModelCreationExtras
        else -> owner.requireActivity().defaultViewModelProviderFactory
    }
}
