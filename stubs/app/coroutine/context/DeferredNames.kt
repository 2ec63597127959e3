// Library names: kotlinx.coroutines' Deferred under app.coroutine.context, as DelayUtils.async answers it (ReviewViewModel's jobs).
package app.coroutine.context

typealias DeferredValue = kotlinx.coroutines.Deferred<Any?>
typealias FloatDeferred = kotlinx.coroutines.Deferred<Any?>
