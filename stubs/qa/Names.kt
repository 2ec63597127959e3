// Library names: Gson's stream reader and writer under short names.
package qa

typealias a_2 = com.google.gson.stream.JsonReader
typealias b_2 = com.google.gson.stream.JsonWriter
