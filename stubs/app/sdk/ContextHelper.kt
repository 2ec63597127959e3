// Library name: the Facebook SDK's application id (FacebookSdk.getApplicationId) as app.analytics.DeprecatedEventFilter reads it.
package app.sdk

object ContextHelper {
    @JvmStatic fun getApplicationId(): String = com.facebook.FacebookSdk.getApplicationId()
}
