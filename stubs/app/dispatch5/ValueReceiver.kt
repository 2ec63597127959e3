// Library name: a receiver of one value (app.compose3.LambdaDispatcher kind 4 hands its argument to accept) is
// java.util.function.Consumer.
package app.dispatch5

typealias ValueReceiver = java.util.function.Consumer<Any?>
