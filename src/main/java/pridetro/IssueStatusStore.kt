package pridetro

import app.dispatch3.ThunkDispatcher

/**
 * The signed-in login's store of the test-solution SDK's third per-login table: [dao] opens it from that login's
 * separated database on first use (ThunkDispatcher kind 9). Kinds 7-10 open the separated database's
 * DAOs in the order the database declares them (7 cloud chances, 8 renew infos), so kind 9 takes the third.
 */
class IssueStatusStore {
    val dao: Lazy<Any?> = lazy(ThunkDispatcher(this, 9))
}
