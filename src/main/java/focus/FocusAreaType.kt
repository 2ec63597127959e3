package focus

/**
 * The focus parts that the plan reset's "ExercisePart" page (PlanComponentsKt.TagsSection / TagSelector) toggles:
 * the body parts, as areas.FocusAreaType names them for the guide's focus-area question.
 */
typealias FocusAreaType = areas.FocusAreaType
