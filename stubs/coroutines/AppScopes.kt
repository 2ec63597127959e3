// Library names: kotlinx.coroutines' scopes as app.coroutine.context.DelayUtils gives them (defaultScope = GlobalScope),
// under the name that analytics.StartupCoroutine imports.
package coroutines

typealias AppScopes = app.coroutine.context.DelayUtils
