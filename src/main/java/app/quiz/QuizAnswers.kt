package app.quiz

import app.model.AccountInfoData
import profile.GoalType

/**
 * The quiz answers that app.compose.LambdaDispatcher kind 17 (the quiz summary's stat cards) reads: the pain areas by
 * name and the primary goal. Nothing builds kind 17; they are the account's answers (AccountInfoData, whose pain
 * areas are a comma list of names) with the chosen goal.
 */
class QuizAnswers(
    @JvmField val info: AccountInfoData,
    @JvmField val goal: GoalType?,
) {
    fun painAreas(): List<String> = info.splitPainAreas()

    fun primaryGoal(): GoalType? = goal
}
