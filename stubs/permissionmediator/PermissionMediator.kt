// Library name: PermissionX's PermissionMediator (permissions(list) gives the request builder).
package permissionmediator

typealias PermissionMediator = com.permissionx.guolindev.PermissionMediator
