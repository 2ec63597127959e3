// Library names: Facebook SDK's Utility.buildUri and ServerProtocol.getDialogAuthority under the name SdkEnvironment.
package sdk

import android.net.Uri
import android.os.Bundle

object SdkEnvironment {
    @JvmStatic fun buildUri(authority: String?, path: String?, parameters: Bundle?): Uri =
        com.facebook.internal.Utility.buildUri(authority, path, parameters)

    @JvmStatic fun getDialogAuthority(): String = com.facebook.internal.ServerProtocol.getDialogAuthority()
}
