// Library name: kotlinx.coroutines' launch in compiled form (scope, context, start, block, defaults mask) under
// concurrency.Launcher (subscribe's app.billing3.ActivityAction: the purchases' sync) = async.Launcher.
package concurrency

typealias Launcher = async.Launcher
