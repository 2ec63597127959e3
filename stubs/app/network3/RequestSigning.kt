// Stands in for the request-signing SDK's calls merged into com.bumptech.glide.d_2 (G signs a body into the st, stc,
// stcka, sg and sgka values; N unwraps a signed answer), as app.network3.AnalyticsParamsInterceptor calls them. With no
// key (security.Device holds none) nothing is signed or unwrapped: both answer null, which the interceptor takes as
// "no signature" and "not unwrapped".
package app.network3

import com.bumptech.glide.d_2
import org.json.JSONObject

@Suppress("UNUSED_PARAMETER")
fun d_2.G(body: String, key1: String?, key2: String?, key3: String?, key4: String?): JSONObject? = null

@Suppress("UNUSED_PARAMETER")
fun d_2.N(key: String?, signed: JSONObject): JSONObject? = null
