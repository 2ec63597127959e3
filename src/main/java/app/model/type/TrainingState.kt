package app.model.type

/** Where a workout session stands: ready to start, playing, or finished. */
interface TrainingState {
    object Ready : TrainingState
    object Playing : TrainingState
    object Finished : TrainingState
}
