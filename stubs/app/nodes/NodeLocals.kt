// Library name: compose-ui's CompositionLocalConsumerModifierNode.currentValueOf in its static compiled form (the same object
// as node.NodeLocals), for WorkoutLambdaDispatcher kind 0.
package app.nodes

typealias NodeLocals = node.NodeLocals
