// Library name: kotlinx.coroutines' AbstractCoroutine under the name that app.helpers.AppUtils imports from coroutines.
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
package coroutines

typealias AbstractCoroutine<T> = kotlinx.coroutines.AbstractCoroutine<T>
