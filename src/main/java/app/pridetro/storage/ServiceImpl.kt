package app.pridetro.storage

import app.dispatch3.ThunkDispatcher

/**
 * The signed-in login's store of the test-solution SDK's fourth per-login table: [dao] opens it from that login's
 * separated database on first use (ThunkDispatcher kind 10; by the database's order, as IssueStatusStore).
 */
class ServiceImpl {
    val dao: Lazy<Any?> = lazy(ThunkDispatcher(this, 10))
}
