// Stands in for the request-signing SDK's key holder that app.network3.AnalyticsParamsInterceptor hands to its signing
// calls (com.bumptech.glide.d_2.G / N). No key is had, and none is made: it holds none.
package security

object Device {
    @JvmField
    val DEVICE_ID: String? = null
}
