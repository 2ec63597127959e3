// Library name: a ListenableFuture (camera-core's Futures answer it).
package app.util6

typealias Publisher = com.google.common.util.concurrent.ListenableFuture<Any?>
