// Library name: J6.p_2 is the Facebook SDK's feature check callback (com.facebook.internal.FeatureManager.Callback)
// as compiled code implements it: c = onCompleted(enabled) (app.myplan.stage.StringValueHolder, app.workout.review.PlayerCallback).
package J6

import com.facebook.internal.FeatureManager

interface p_2 : FeatureManager.Callback {
    fun c(enabled: Boolean)

    override fun onCompleted(enabled: Boolean) = c(enabled)
}
