package app.compose2

/**
 * The guide's question route pages that OnboardingNavActions registers (GuideQuestionContent(viewModel, navController,
 * n), n 0-29) are ComposableSwitchLambda's kinds: SeeYourself 25 and Rewards 26 draw QuestionCard with those
 * questions, InjuredArea 11 the injured-area selector, GoalCurve2 12 the goal curve, StatementPicture* 21-23 RouteScreen.
 */
typealias GuideQuestionContent = ComposableSwitchLambda
