package app.membershiplegacy

import app.membership.Membership

/** The older membership store that the member header reads while the new membership is off (the same fields). */
object LegacyMembershipStore {
    @JvmStatic
    val current = Membership()
}
