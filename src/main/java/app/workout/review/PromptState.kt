package app.workout.review

/** The done page's rating-prompt state under the name UiEffectCoroutine kind 3 compares it with. */
typealias PromptState = workoutdone.DonePromptState
