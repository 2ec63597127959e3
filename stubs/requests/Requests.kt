// Library name: the Facebook SDK's GraphRequest.newPostRequest under requests.Requests.
package requests

import com.facebook.AccessToken
import com.facebook.GraphRequest
import org.json.JSONObject

object Requests {
    fun newPostRequest(accessToken: AccessToken?, graphPath: String?, graphObject: JSONObject?, callback: GraphRequest.Callback?): GraphRequest =
        GraphRequest.newPostRequest(accessToken, graphPath, graphObject, callback)
}
