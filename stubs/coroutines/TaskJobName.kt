// Library name: kotlinx.coroutines' Job under the name app.media.LifecycleEventHandler kind 1 casts the controller's job to.
package coroutines

typealias TaskJob = kotlinx.coroutines.Job
