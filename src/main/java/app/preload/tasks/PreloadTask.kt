package app.preload.tasks

import app.preload.result.PreloadResult

/**
 * The async body that preloads one source (PlanSuspendTask task 5 starts one per source name, kind 4): its result is
 * the source's PreloadResult.
 */
class PreloadTask(val kind: Int, val completion: Any?, val name: String) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = PreloadResult(name)
}
