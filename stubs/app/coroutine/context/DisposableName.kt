// Library name: kotlinx-coroutines' DisposableHandle (dispose(): app.ui.lambda.ViewProviderLambda kind 12).
package app.coroutine.context

typealias Disposable = kotlinx.coroutines.DisposableHandle
