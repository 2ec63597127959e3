package app.compose2

/**
 * The guide's question route pages that OnboardingNavActions registers (GuideQuestionContent(viewModel, navController,
 * n), n 0-29) are ComposableSwitchLambda's kinds: SeeYourself 25 and Rewards 26 draw QuestionCard with those
 * questions, InjuredArea 11 the injured-area selector, GoalCurve2 12 the goal curve, StatementPicture* 21-23 RouteScreen.
 */
typealias GuideQuestionContent = ComposableSwitchLambda

/**
 * The guide's step route pages that OnboardingNavActions registers (GuideStepContent(viewModel, navController, n), n 0-15:
 * TripleAttractive 0, TripleHealth 1, CreatingPlan 2/V2 3, Motivate 4, MainGoal 5, ... Weight 13) are TransitionRenderer's
 * indexes (its case 0 renders the triple-attractive question, case 1 the triple-health one).
 */
typealias GuideStepContent = TransitionRenderer
