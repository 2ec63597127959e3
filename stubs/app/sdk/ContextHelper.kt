// Library names: the Facebook SDK's application id (FacebookSdk.getApplicationId) as app.analytics.DeprecatedEventFilter reads it;
// its context and the limit-event-and-data-usage switch as isDisabled (app.events.PurchaseEventFilter).
package app.sdk

import android.content.Context
import com.facebook.FacebookSdk

object ContextHelper {
    @JvmStatic fun getApplicationId(): String = com.facebook.FacebookSdk.getApplicationId()

    @JvmStatic fun getApplicationContext(): Context = FacebookSdk.getApplicationContext()

    @JvmStatic fun isDisabled(context: Context): Boolean = FacebookSdk.getLimitEventAndDataUsage(context)
}
