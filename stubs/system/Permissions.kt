// Library name: PermissionX's entry class under system.Permissions (isGranted(context, permission); subscribe's
// app.billing3.ActivityAction: write storage below API 29), as permissioncheck.PermissionCheck.
package system

typealias Permissions = com.permissionx.guolindev.PermissionX
