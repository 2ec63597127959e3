// Library name: Gson's TypeToken under a renamed package.
package reflect

typealias TypeToken<T> = com.google.gson.reflect.TypeToken<T>

/** kotlin's CallableReference (the base of compiled function references) under the name CallableRef. */
typealias CallableRef = kotlin.jvm.internal.CallableReference
