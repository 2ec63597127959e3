package app.encoding

/**
 * The output strategy of a log printer (app.defaults.LogPrinter.sink) and the token that the
 * HTTP clients take in their constructors; no caller reads a member of it.
 */
class ParamEncoding
