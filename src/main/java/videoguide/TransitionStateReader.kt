package videoguide

import animation.TransitionHandle

/** The derived reads of a video guide step's transition (steps 1 to 6): an even index reads its target state, an odd one its segment. */
class TransitionStateReader(@JvmField val transition: TransitionHandle, @JvmField val index: Int) : () -> Any? {
    override fun invoke(): Any? = if (index % 2 == 0) transition.targetState else transition.segment
}

/** The same reads for step 7's transition (indices 0 to 3). */
class StepStateReader(@JvmField val transition: TransitionHandle, @JvmField val index: Int) : () -> Any? {
    override fun invoke(): Any? = if (index % 2 == 0) transition.targetState else transition.segment
}
