// Library names: kotlinx.coroutines' CompletableDeferred (complete(value)), its
// completion handler ((cause: Throwable?) -> Unit); PermissionRequester = PermissionX's PermissionMediator.
package request

typealias PermissionRequester = com.permissionx.guolindev.PermissionMediator
