// Stand-in for kotlinx's ScopeCoroutine (internal): a job that only scopes a block, skipped when looking for a flow's collecting job.
package scope

interface ScopedContextElement
