package workoutdetail

/** The workout detail's measure (kind 0) and start (kind 1) clicks: each hands the shown workout to its callback. */
class ForwardLambda(
    val callback: Function1<Any?, Unit>,
    val workout: Any?,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() = callback.invoke(workout)
}
