// Library name: Gson's TypeToken under a renamed package.
package reflect

typealias TypeToken<T> = com.google.gson.reflect.TypeToken<T>
