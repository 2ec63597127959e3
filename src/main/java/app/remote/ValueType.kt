/*
 * Gives configbase.ValueType the name that app.remote code uses.
 */
package app.remote

typealias ValueType = configbase.ValueType
