// Library name: inject.Listener is javax.inject's Provider as a Dagger factory merged into app.workout.review.ValueHolder
// reads it (datatransport's package-name factory: the context provider's get()).
package inject

typealias Listener = javax.inject.Provider<*>
