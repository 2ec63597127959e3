// Library name: the Facebook SDK's application context (FacebookSdk.getApplicationContext) under sdk.ContextHelper, as
// app.workout.review.ValueHolder(5) opens the authentication token manager's preferences with it.
package sdk

import android.content.Context
import com.facebook.FacebookSdk

object ContextHelper {
    @JvmStatic fun applicationContext(): Context = FacebookSdk.getApplicationContext()
}
