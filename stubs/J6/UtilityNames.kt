// Library names: the Facebook SDK's internal Utility under the short name J6.K_2: n getBundleLongAsDate,
// B isNullOrEmpty(String).
package J6

import android.os.Bundle
import com.facebook.internal.Utility
import java.util.Date

object K_2 {
    @JvmStatic fun n(bundle: Bundle?, key: String?, dateBase: Date): Date? = Utility.getBundleLongAsDate(bundle, key, dateBase)

    @JvmStatic fun B(value: String?): Boolean = Utility.isNullOrEmpty(value)
}
