/*
 * Routes a billing result to its next step. Kind 0 handles a Status from a purchase action and
 * kind 1 handles a QueryResult; both report back through callback as a StatusResult tagged with
 * tag.
 */
package app.billing3

import androidx.fragment.app.FragmentActivity
import purchase.ActionStatus
import purchase.EmptyStatus
import purchase.Status
import purchase.StatusResult
import query.QueryHit
import query.QueryResult

class ResultCallback : (Any?) -> Any? {
    @JvmField
    val kind: Int
    @JvmField
    val owner: FragmentActivity
    @JvmField
    val tag: String

    @JvmField
    val callback: (Any?) -> Any?
    @JvmField
    val key: String

    /**
     * Passing callback first gives kind 1; the owner-first constructor below gives kind 0.
     */
    constructor(
        callback: (Any?) -> Any?,
        tag: String,
        owner: FragmentActivity,
        key: String) {
        this.kind = 1
        this.callback = callback
        this.tag = tag
        this.owner = owner
        this.key = key
    }

    constructor(owner: FragmentActivity, tag: String, key: String, callback: (Any?) -> Any?) {
        this.kind = 0
        this.owner = owner
        this.tag = tag
        this.key = key
        this.callback = callback
    }

    public override fun invoke(any: Any?): Any? {
        var kind = kind

        when (kind) {
            0 -> {
                val result = any as Status
                // An ActionStatus needs further handling in BillingManager, which gets the same
                // owner, tag, key and callback; every other status is passed straight to callback.
                if (result is ActionStatus) {
                    BillingManager.handleActionStatus(owner, result, tag, key, callback)
                } else {
                    callback.invoke(StatusResult(result, tag))
                }

                return Unit
            }
            else -> {
                val queryResult = any as QueryResult
                // A hit is reported as EmptyStatus, and any other result starts a query with the
                // same inputs; every kind other than 0 takes this branch.
                if (queryResult is QueryHit) {
                    callback.invoke(StatusResult(EmptyStatus, tag))
                } else {
                    BillingManager.startQuery(owner, tag, key, callback)
                }
                return Unit
            }
        }
    }
}
