// Library names: PendingRequest = kotlinx.coroutines' CompletableDeferred (complete(value)), RequestCallback = its
// completion handler ((cause: Throwable?) -> Unit); PermissionRequester = PermissionX's PermissionMediator.
package request

typealias PermissionRequester = com.permissionx.guolindev.PermissionMediator
