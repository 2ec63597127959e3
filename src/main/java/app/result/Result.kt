package app.result

/** The outcome of a load or a request: a [Success] with its value, or an [ErrorResult]. */
abstract class Result<out T>
