package app.workout.review

/**
 * A view-model lazy's owner step, by kind (14 and 15: ActivitiesFragment's two fragment-scoped view
 * models): the owner is what the owner producer gives, asked once when the lazy is first read.
 */
class SwitchedAction(private val ownerProducer: Function0<Any?>, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = ownerProducer.invoke()
}
