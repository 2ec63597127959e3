package callback

import life.enerjoy.justfit.workout.data.workout.source.ActivityTemplateDownloadSource

/**
 * A download's eTag callback. Kind 2: the activity template source keeps the eTag of the template it
 * downloaded, so that the next download asks only for a newer one.
 */
class SourceCallback(
    private val target: Any,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(eTag: String) {
        when (kind) {
            2 -> (target as ActivityTemplateDownloadSource).downloadETag = eTag
        }
    }
}
