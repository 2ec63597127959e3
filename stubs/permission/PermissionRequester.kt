// Library names: PermissionX (com.permissionx.guolindev) under the names that compiled code uses:
// PermissionRequester = PermissionMediator (forPermissions = permissions), a request's deniedCallback =
// PermissionBuilder.forwardToSettingsCallback (onForwardToSettings).
package permission

import com.permissionx.guolindev.PermissionMediator
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.request.PermissionBuilder

typealias PermissionRequester = PermissionMediator

fun PermissionMediator.forPermissions(permissions: List<String>): PermissionBuilder = permissions(permissions)

var PermissionBuilder.deniedCallback: ForwardToSettingsCallback?
    get() = forwardToSettingsCallback
    set(value) { onForwardToSettings(value) }
