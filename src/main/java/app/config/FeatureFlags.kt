package app.config

/**
 * App feature switches that the profile's member header reads (app.util6.AppUtils.MemberHeader): while the new membership
 * is on, the header observes app.membership.MembershipStore, otherwise the legacy store. Nothing in the app turns it on
 * yet, so the legacy store is read.
 */
object FeatureFlags {
    @JvmField var newMembership = false

    @JvmStatic fun useNewMembership(): Boolean = newMembership
}
