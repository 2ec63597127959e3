// Library name: Compose runtime's State, whose value app.db.query.DispatchFunction kind 7 reads as a Float.
package app.animation.tasks

typealias AnimationTask<T> = androidx.compose.runtime.State<T>
