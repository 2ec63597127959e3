package wh

import app.home.loader.StringRepository
import app.home.loader.DownloadRequest
import kotlin.coroutines.Continuation

/**
 * The content strings' repository as app.dispatch5.DispatchingSuspendLambda kind 17 calls it: [a] the repository,
 * [h] its current language, [g] StringRepository.fetchBatches in compiled form (with the caller's continuation),
 * each id's text wrapped as xh.i_2.
 */
class i_2 private constructor() {
    @Suppress("UNCHECKED_CAST")
    fun g(ids: List<*>, request: DownloadRequest, notify: Boolean, continuation: Continuation<*>): Any? {
        val block: suspend () -> Any? = {
            val result = StringRepository.fetchBatches(ids.map { it as String }, request, notify)
            yh.b_2(result.i18nMap.mapValues { xh.i_2(it.value) })
        }
        return (block as (Continuation<*>) -> Any?).invoke(continuation)
    }

    companion object {
        @JvmField
        val a = i_2()

        @JvmStatic
        fun h(): DownloadRequest = StringRepository.getCurrentLanguage()
    }
}
