// Library name: the Facebook SDK's data-processing restriction (Utility.isDataProcessingRestricted) as SdkEnvironment.isRestricted
// (app.events.PurchaseEventFilter).
package app.internal

import com.facebook.internal.Utility

object SdkEnvironment {
    @JvmStatic
    fun isRestricted(): Boolean = Utility.isDataProcessingRestricted
}
