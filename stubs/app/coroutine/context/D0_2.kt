// Library name: kotlinx.coroutines' ThreadContextElement (its updateThreadContext is W, an app.dispatch2 extension).
package app.coroutine.context

typealias D0_2 = kotlinx.coroutines.ThreadContextElement<*>
