// Library names: concurrent-futures' AbstractResolvableFuture (h_2) and its package-private Waiter (g_2) and
// Listener (d_2), which SharedUtils' AtomicHelper members name (no app code calls them).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package a2

typealias h_2 = androidx.concurrent.futures.AbstractResolvableFuture<*>
typealias g_2 = androidx.concurrent.futures.AbstractResolvableFuture.Waiter
typealias d_2 = androidx.concurrent.futures.AbstractResolvableFuture.Listener
