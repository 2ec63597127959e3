/*
 * Provides the step lookups used by onboarding back navigation: a map from route label to step,
 * used to resolve the current destination, and neighbour lookups over QuestionSets.allQuestions.
 * isNavigable() builds on previous() to decide whether a back move from a step can land on an
 * earlier question.
 */
package app.compose2

/**
 * Keys are each step's label. With associateByTo a repeated label keeps the last step listed, and
 * the LinkedHashMap preserves the listed order.
 */
val routeByName: LinkedHashMap<String, Question2> = listOf<Question2>(
    GuideHome.GUIDE_HOME,
    WelcomeState.WELCOME,
    AccountQuestion.instance,
    GoalTransition.GOAL_TRANSITION,
    BodyDataTransition.BODY_DATA_TRANSITION,
    AboutYouTransition.ABOUT_YOU_TRANSITION,
    FitnessAnalysisTransition.FITNESS_ANALYSIS_TRANSITION,
    SetGoal.instance,
    MainGoal.MAIN_GOAL,
    FocusAreaQuestion.instance,
    Height.HEIGHT,
    WeightState.WEIGHT,
    GoalWeight.GOAL_WEIGHT,
    BodyTypeQuestion.instance,
    GoalBodyTypeQuestion.instance,
    GenderQuestion.instance,
    AgeQuestion.instance,
    WorkoutPlaceQuestion.instance,
    WorkoutTypeQuestion.instance,
    WorkoutLevelQuestion.instance,
    InjuredArea.INJURED_AREA,
    DayLikeQuestion.instance,
    ActiveLevelQuestion.instance,
    FitnessLevelQuestion.instance,
    BendTypeQuestion.instance,
    ClimbTypeQuestion.instance,
    StatementPictureFirst.STATEMENT_PICTURE_FIRST,
    StatementPictureSecond.STATEMENT_PICTURE_SECOND,
    StatementPictureThird.STATEMENT_PICTURE_THIRD,
    QuestionBellyType.BELLY_TYPE,
    QuestionHipsType.HIPS_TYPE,
    QuestionLegType.LEG_TYPE,
    TripleWeightState.TRIPLE_WEIGHT,
    TripleAttractiveState.TRIPLE_ATTRACTIVE,
    TripleHealthState.TRIPLE_HEALTH,
    SeeYourselfQuestion.instance,
    RewardsQuestion.instance,
    AbdominalChangesQuestion.instance,
    PraiseFireworks.PRAISE_FIREWORKS,
    WeightEfficiencyState.WEIGHT_EFFICIENCY,
    AppUsers.APP_USERS,
    CommentQuestion.instance,
    GoalCurveOne.GOAL_CURVE_ONE,
    GoalCurveTwo.GOAL_CURVE_TWO,
    CreatingPlan.CREATING_PLAN,
    CreatingPlanV2.CREATING_PLAN_V2,
    GetPlan.GET_PLAN
).associateByTo(LinkedHashMap()) { it.label }

// Whether going back from this step can reach an earlier question
fun Question2.isNavigable(): Boolean {
    // Home, welcome, transition and plan steps never allow going back.
    if (this is GuideHome || this is WelcomeState || this is TransitionBase || this is PlanStep) return false
    var prev: Question2? = previous()
    if (prev == null) return false
    // Only one transition is skipped here. With two transitions in a row, prev is left on a
    // transition, which passes the final check and returns true.
    if (prev is TransitionBase) {
        prev = prev.previous()
        if (prev == null) return false
    }
    return prev !is GuideHome && prev !is WelcomeState && prev !is AccountQuestion
}

/**
 * indexOf finds the first occurrence, and a step absent from the list (index -1) or the last step
 * has no next.
 */
fun Question2.next(): Question2? = QuestionSets.allQuestions.let { all ->
    val index = all.indexOf(this)
    if (index != -1 && index != all.lastIndex) all[index + 1] else null
}

/**
 * Returns null both for the first step (index 0) and for a step absent from the list (index -1).
 */
fun Question2.previous(): Question2? = QuestionSets.allQuestions.let { all ->
    all.indexOf(this).let { if (it > 0) all[it - 1] else null }
}
