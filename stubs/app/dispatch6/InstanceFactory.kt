// Library name: a Dagger factory (javax.inject.Provider) as app.workout.review.ValueHolder implements it (datatransport's
// package-name factory: get() gives the context provider's package name).
package app.dispatch6

typealias InstanceFactory = javax.inject.Provider<Any>
