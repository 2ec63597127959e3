package listener

/** Told when the activity template's download source has loaded; WorkoutRepository hands its own in. */
interface LoadFinishListener
