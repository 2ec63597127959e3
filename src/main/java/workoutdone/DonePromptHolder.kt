package workoutdone

/**
 * The done page's rating-prompt state (feature WorkoutDoneFragment's promptState, StateHolder(14) in its compiled form: the
 * page imports this under that name, as state.StateHolder is the screens' generic UiState holder): NotShown until the prompt
 * is shown.
 */
class DonePromptHolder(val kind: Int) {
    @Volatile
    var value: DonePromptState = DonePromptState.NotShown
}
