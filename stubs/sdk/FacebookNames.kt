// Library names: RequestCallback stands in for its app-indexing request callback (kind 2 of the merged callback: logs that the index was sent).
package sdk

import android.util.Log
import com.facebook.GraphResponse

class RequestCallback(val kind: Int) : com.facebook.GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        Log.d("ViewIndexer", "App index sent to FB!")
    }
}
