package errors

/**
 * The error that layout.DispatchFunction1's throwing kinds (0 to 4) raise for their input: the
 * input is the failure itself, a Throwable; anything else fails the cast.
 */
object ErrorFactory {
    fun create(input: Any?): Throwable = input as Throwable
}
