package results

/**
 * A workout's totals as ReviewViewModel.computeDownloadProgress sums them, in its order: [progress] the actions' calories
 * scaled by the share of planned time actually exercised, [completed] the exercised time, [total] the number of actions.
 * FeedbackCoroutine kind 0 hands them to ExerciseData's calories, duration and action count.
 */
class VersionResult(@JvmField val progress: Int, @JvmField val completed: Int, @JvmField val total: Int)
