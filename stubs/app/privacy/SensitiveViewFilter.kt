// Library name: Facebook's SensitiveUserDataUtils.isSensitiveUserData under the name SensitiveViewFilter.isSensitive.
package app.privacy

import android.view.View
import com.facebook.appevents.codeless.internal.SensitiveUserDataUtils

object SensitiveViewFilter {
    @JvmStatic fun isSensitive(view: View): Boolean = SensitiveUserDataUtils.isSensitiveUserData(view)
}
