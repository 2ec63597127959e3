// Library name: errors.MissingImplementationError is Kotlin's NotImplementedError (what TODO() throws).
package errors

typealias MissingImplementationError = kotlin.NotImplementedError
