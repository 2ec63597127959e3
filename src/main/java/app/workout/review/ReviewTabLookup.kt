package app.workout.review

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ReviewTabLookup(private val owner: WorkoutMusicFragment2, private val kind: Int) :
    Lambda<Object>(0), Function0<Object> {
        /**
         * Any kind other than 0 or 1 falls to d(); there is no case returning the owner.
         */
        override fun invoke(): Object = when (kind) {
        0 -> owner.requireActivity().viewModelStore
        1 -> owner.requireActivity().defaultViewModelCreationExtras
        else -> owner.requireActivity().defaultViewModelProviderFactory
    }
}
