/*
 * Adapts service.describePath as a function of PathInfoData; every mode value makes the same call
 * and returns its result.
 */
package app.coroutine5

import app.model.PathInfoData

internal class PathInvoker(private val service: AccountLoginService, internal val mode: Int) : (PathInfoData) -> Any? {
    override fun invoke(p1: PathInfoData): Any? {
        when (mode) {
            0 -> return service.describePath(p1)

            else -> return service.describePath(p1)
        }
    }
}
