package goal

/**
 * The goal page's part type, whose name the Goal1Page stay events carry (account.login.CoroutineTaskRunner
 * kind 22): the same value GuideTrackingAction reports as "PartType" for that page's animation end and
 * next click, typed there as the training-time choice.
 */
typealias PartType = app.user.TrainingEachTimeType
