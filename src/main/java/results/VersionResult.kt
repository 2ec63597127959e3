package results

/**
 * A workout's totals as ReviewViewModel.computeDownloadProgress sums them: [completed] the actions' durations scaled by
 * the share of planned time actually exercised, [total] the exercised time, [progress] the number of actions.
 */
class VersionResult(@JvmField val completed: Int, @JvmField val total: Int, @JvmField val progress: Int)
