// Library names: the Facebook SDK's FeatureManager under the short names that app.workout.review.PlayerCallback uses:
// s.a(callback, feature) = checkFeature(feature, callback).
package J6

import com.facebook.internal.FeatureManager

object s {
    @JvmStatic fun a(callback: FeatureManager.Callback, feature: FeatureManager.Feature) = FeatureManager.checkFeature(feature, callback)
}
