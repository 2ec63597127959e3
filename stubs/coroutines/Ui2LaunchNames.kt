// Library names: kotlinx.coroutines' launch in compiled form (async.Launcher) and CoroutineStart, under the coroutines package.
package coroutines

typealias Launcher = async.Launcher
