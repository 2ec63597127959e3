package progress

/** Told the blur's progress, 0 to 1 (BlurSnapshot's listener: PlanPauseDialog fades its card in with it). */
typealias ProgressCallback = (Float) -> Unit
