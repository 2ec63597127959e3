// Library name: PermissionX's ForwardScope (the scope a forward-to-settings callback gets) as SettingsScope.
package grant

typealias SettingsScope = com.permissionx.guolindev.request.ForwardScope
