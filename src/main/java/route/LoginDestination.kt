package route

/** Where a signed-in user's start goes: TrackingAction 0 hands it out while the account is logged in, null otherwise. */
object LoginDestination
