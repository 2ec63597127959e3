package prompt

/**
 * The done page's maker of the prompt's eligibility request (feature WorkoutDoneFragment: PromptRequestFactory(client)
 * ::create) is the Trustpilot eligibility checker over the same install store (WorkoutActivity's
 * TrustpilotEligibilityChecker(eligibilityRepository)::create).
 */
typealias PromptRequestFactory = app.review2.TrustpilotEligibilityChecker
