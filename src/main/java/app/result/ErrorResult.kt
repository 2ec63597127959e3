/*
 * Wraps a failure's exception as a Result with no value; equality and the hash follow only that
 * exception.
 */
package app.result

class ErrorResult(val exception: Exception) : Result<Nothing>(){
    override fun equals(other: Any?): Boolean {
        if(this === other) return true;
        if(other !is ErrorResult) return false
        return (this.exception == other.exception)
    }

    override fun hashCode() = exception.hashCode()

    override fun toString() = "Error(exception=$exception)"
}
