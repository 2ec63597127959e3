package configbase

/**
 * A model of the test-solution registry that tells which case ids count as result cases.
 */
abstract class BaseCaseFilter {
    abstract fun isResultCase(caseId: String): Boolean
}
