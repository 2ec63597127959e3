// Library name: Gson's TypeToken (type, rawType) as app.holder.ResourceHolder's constructor lookup reads it.
package app.holder

typealias TypeRef = com.google.gson.reflect.TypeToken<*>
