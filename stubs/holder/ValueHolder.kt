// Library name: Kotlin's Lazy under the name app.ui.workout.DispatchingLambda kinds 0/2 read the view-model store owner from
// (the viewModels() owner producer's lazy value).
package holder

typealias ValueHolder = Lazy<Any?>
