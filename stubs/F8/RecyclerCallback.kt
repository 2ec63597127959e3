// Stand-in for Glide's ResourceRecycler callback (package-private) under the short name F8.a_2(kind): kind 1
// recycles the U5.A_2 resource of message 1 (app.window.MultiHolder's recycler posts it there).
package F8

import android.os.Handler
import android.os.Message

class a_2(@JvmField val kind: Int) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == 1) {
            (msg.obj as U5.A_2).b()
            return true
        }
        return false
    }
}
