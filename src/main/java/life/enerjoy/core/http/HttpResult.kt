package life.enerjoy.core.http

/**
 * Result of a Retrofit call wrapped by network.HttpResultCallAdapterFactory: a network.SuccessResult,
 * a network.ServerErrorResult or a network.ExceptionResult. T is the body type that the API
 * method declares.
 */
abstract class HttpResult<out T>
