// Library name: Guava's ListenableFuture as app.callbacks.ResourceLoadCallback.apply answers it.
package listenable

typealias PendingResult = com.google.common.util.concurrent.ListenableFuture<Any?>
