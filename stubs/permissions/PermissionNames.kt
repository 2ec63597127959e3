// Library names: PermissionX's callbacks as compiled code names them: PermissionListener =
// ForwardToSettingsCallback (onForwardToSettings), PermissionHandler = RequestCallback (onResult).
package permissions

typealias PermissionListener = com.permissionx.guolindev.callback.ForwardToSettingsCallback
typealias PermissionHandler = com.permissionx.guolindev.callback.RequestCallback
