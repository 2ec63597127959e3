// Library names: Gson classes and members under their short names (Gson, GsonBuilder,
// JsonElement, JsonObject, m_2 a JsonDeserializer whose method is named a); each hands on
// to the real one.
package com.google.gson

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonWriter
import java.io.Reader
import java.io.Writer
import java.lang.reflect.Type

/** JsonDeserializer whose deserialize is written as a. */
interface m_2<T> : JsonDeserializer<T> {
    fun a(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): T

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): T =
        a(json, typeOfT, context)
}

/** Gson.fromJson(JsonElement, TypeToken). */
fun <T> Gson.b(json: JsonElement, typeOfT: TypeToken<T>): T = fromJson(json, typeOfT)

/** Gson.fromJson(Reader, TypeToken). */
fun <T> Gson.d(json: Reader, typeOfT: TypeToken<T>): T = fromJson(json, typeOfT)

/** Gson.fromJson(String, TypeToken). */
fun <T> Gson.f(json: String?, typeOfT: TypeToken<T>): T = fromJson(json, typeOfT)

/** Gson.newJsonWriter. */
fun Gson.j(writer: Writer): JsonWriter = newJsonWriter(writer)

/** Gson.toJson(src, type, writer). */
fun Gson.l(src: Any?, typeOfSrc: Type, writer: JsonWriter) = toJson(src, typeOfSrc, writer)

/** GsonBuilder.create. */
fun GsonBuilder.a(): Gson = create()

/** JsonElement.getAsJsonObject. */
fun JsonElement.m(): JsonObject = asJsonObject

/** The members of a JsonObject. */
val JsonObject.a: Map<String, JsonElement> get() = asMap()

/** JsonArray's element list (its internal elements field) as compiled code adds to it: the modifiable asList view. */
val JsonArray.a: MutableList<JsonElement> get() = asList()

/** JsonObject.add(property, value) with the value first, as compiled code calls it. */
fun JsonObject.q(value: JsonElement, property: String) = add(property, value)
