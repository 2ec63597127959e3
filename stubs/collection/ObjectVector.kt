// Stands in for Compose runtime's MutableVector as compiled code reads it (its content array and size are
// @PublishedApi internal): app.subscribe2.SwitchFunction1 kind 18 runs the first size entries.
package collection

class ObjectVector(val content: Array<Any?>, val size: Int)
