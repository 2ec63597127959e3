// Library names: the Facebook SDK's internal Logger under the short name D8.e_2: e(behavior, tag, format, args) = Logger.log.
package D8

import com.facebook.LoggingBehavior
import com.facebook.internal.Logger

object e_2 {
    @JvmStatic fun e(behavior: LoggingBehavior, tag: String, format: String, vararg args: Any) {
        Logger.Companion.log(behavior, tag, format, *args)
    }
}
