// Stands in for a library's pending operation (which one is not known from the code): DispatchRunnable kind 21
// only reads it out of a StateSnapshot.
package app.operations

interface PendingOperation
