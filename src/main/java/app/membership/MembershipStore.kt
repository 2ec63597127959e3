package app.membership

import androidx.lifecycle.MutableLiveData

/**
 * The signed-in member's standing as the profile's member header shows it (app.util6.AppUtils.MemberHeader
 * observes status, info and badge): each is posted by whoever learns it, and stays unset until then.
 */
class Membership {
    val status = MutableLiveData<Any?>()
    val info = MutableLiveData<Any?>()
    val badge = MutableLiveData<Any?>()
}

/** The membership store that the header reads while the new membership is on (app.config.FeatureFlags). */
object MembershipStore {
    @JvmStatic
    val current = Membership()
}
