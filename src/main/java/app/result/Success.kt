package app.result

/** A result that holds the loaded value. */
data class Success<out T>(val value: T) : Result<T>() {
    override fun toString() = "Success(value=$value)"
}
