package guidemodel

/** The WS guide page's view model under the name ComposeLambda3 kind 4 casts to: WSGuideFragment's onboarding.BodyProfileViewModel. */
typealias GuideViewModel = onboarding.BodyProfileViewModel
