// Library name: Gson's JsonDeserializationContext under its short name.
package Tf

typealias c_2 = com.google.gson.JsonDeserializationContext
