// Names a library future that app.tasks.TaskDispatcher kind 2 completes with null: Java's CompletableFuture.
package app.concurrent

typealias Promise = java.util.concurrent.CompletableFuture<Any?>
