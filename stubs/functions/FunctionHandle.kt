// Library name: a callable reference as compiled code casts it (kotlin.reflect.KFunction).
package functions

typealias FunctionHandle = kotlin.reflect.KFunction<*>
