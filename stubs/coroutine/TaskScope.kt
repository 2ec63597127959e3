// Library name: kotlinx.coroutines' launch under the renamed package coroutine.
package coroutine

/** kotlinx.coroutines' launch as compiled code calls it (launch(scope, context, start, block, mask)), under the name TaskLauncher. */
typealias TaskLauncher = app.coroutine.context.CoroutineBuilders
