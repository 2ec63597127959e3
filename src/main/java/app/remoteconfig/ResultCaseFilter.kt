/*
 * Marks case ids starting with "result-", ignoring letter case, as result cases.
 */
package app.remoteconfig

import configbase.BaseCaseFilter

class ResultCaseFilter : BaseCaseFilter() {

    override fun isResultCase(caseId: String): Boolean {
        return caseId.startsWith("result-", ignoreCase = true)
    }
}
