package membership

/**
 * The application's observers of the login state (kind 16) and the WS switch (kind 17): RoomTaskFunction's kinds
 * of those values, which clear the plan's pending fetch (MyPlanManager2.clearPendingFetch).
 */
typealias MembershipCallbacks = app.db.query.RoomTaskFunction
