package He

/** The guide's state that hh.ComposeLambda kind 22 reads off GuideFragment (c1): the guide's view model. */
typealias q_2 = app.background.OnboardingViewModel
