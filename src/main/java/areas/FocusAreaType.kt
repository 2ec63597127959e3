package areas

/**
 * The focus areas the guide asks for are the body parts the user wants to train: OnboardingViewModel
 * keeps them as BodyParts (bodyHeightSource, stored by UserPrefs.setUserExerciseParts), and plan's
 * PlanSuspendTask kind 19 toggles a BodyPart there, as UpdateSelectionTask kind 19 does with this type.
 */
typealias FocusAreaType = app.workout.BodyPart
