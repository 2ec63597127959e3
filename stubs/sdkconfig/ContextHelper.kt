// Library name: Facebook SDK's Graph API version (FacebookSdk.getGraphApiVersion) as getApiVersion.
package sdkconfig

object ContextHelper {
    @JvmStatic fun getApiVersion(): String = com.facebook.FacebookSdk.getGraphApiVersion()
}
