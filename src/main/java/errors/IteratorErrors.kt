package errors

/** The failure for an element that a loop has no case for (StartupCoroutine kind 3), as app.util.Failures gives it. */
typealias IteratorErrors = app.util.Failures
