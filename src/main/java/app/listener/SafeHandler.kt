/*
 * A `Handler` on the given looper that swallows any `NullPointerException` raised while
 * dispatching a message; other exceptions still propagate.
 */
package app.listener

import android.os.Handler
import android.os.Looper
import android.os.Message

class SafeHandler(looper: Looper) : Handler(looper) {

    override fun dispatchMessage(msg: Message) {
        try {
            super.dispatchMessage(msg)

        } catch (e: NullPointerException) {
            // 忽略 Handler 空指针异常
        }
    }
}
