// Stands in for Compose ui's internal NodeChain as app.ui.workout.DispatchingLambda reads it: its head and tail nodes and
// its outer coordinator.
package chain

class ModifierChain(var head: Any?, var tail: Any?, var outerCoordinator: Any?)
