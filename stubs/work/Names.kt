// Library name: the task that app.compat.TaggedHolder's future callback runs on success (a Runnable).
package work

typealias PendingTask = Runnable
