package step

/**
 * A guide step's completion flag: the step's continue click (LambdaDispatcher2 kind 10) marks it completed
 * before moving on.
 */
class StepController {
    @JvmField
    var completed: Boolean = false
}
