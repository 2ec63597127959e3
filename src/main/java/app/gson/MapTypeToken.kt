/*
 * Lets code in app.gson refer to app.download.MapTypeToken by its simple name.
 */
package app.gson

typealias MapTypeToken = app.download.MapTypeToken
