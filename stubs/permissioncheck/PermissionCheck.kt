// Library name: PermissionX's entry class (isGranted(context, permission)) as PermissionCheck.
package permissioncheck

typealias PermissionCheck = com.permissionx.guolindev.PermissionX
