package progress

/**
 * How a goal weight stands to the current one (both in kilograms). The workout-done review pages pick their texts by
 * the result's type: [NOT_LOSING] (28) is the one value both pages single out (the muscle page's "core muscle cap"
 * label, the weight page's workout-style title); every other value reads as a weight loss. Which change
 * gets 28 is not told; a goal at or above the current weight has nothing to lose.
 */
object ChangeCalculator {
    const val LOSING = 0
    const val NOT_LOSING = 28

    class Change(val before: Float, val after: Float, val resultType: Int)

    fun classify(before: Float, after: Float): Change =
        Change(before, after, if (after < before) LOSING else NOT_LOSING)
}
