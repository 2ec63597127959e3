package question

import app.compose2.RewardsQuestion
import app.compose2.VariantQuestion

/*
 * The guide's picture questions as app.compose.LambdaDispatcher2 kind 11 (an answer's continue click) names them: the
 * question is one of the guide's question routes (SeeYourselfQuestion, RewardsQuestion: VariantQuestions), and
 * RewardQuestion is the reward question's route.
 */

typealias GuideQuestion = VariantQuestion

val RewardQuestion: RewardsQuestion get() = RewardsQuestion.instance
