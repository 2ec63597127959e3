/*
 * Reads and writes the polymorphic BoostInfo type with Gson by handing each JSON object to the
 * adapter of one concrete subtype, BoostTraining or RecipeSet. create answers only for BoostInfo
 * and builds the two delegate adapters. read picks a delegate from the _boost_type marker, then
 * from field heuristics, then by trial. write serialises with the matching delegate and makes sure
 * the marker is present, so a later read takes the first branch.
 */
package life.enerjoy.justfit.lanvafen.appserver.body

import app.boost.recipe.RecipeSet

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.bind.TypeAdapters
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class BaseBoostItemTypeAdapterFactory : TypeAdapterFactory {

    class BaseBoostItemTypeAdapter(
        gson: Gson,
        private val trainingAdapter: TypeAdapter<BoostTraining>,
        private val recipeSetAdapter: TypeAdapter<RecipeSet>
    ) : TypeAdapter<BoostInfo>() {
        /**
         * The value is parsed into a tree first so it can be inspected and then passed to a
         * delegate with fromJsonTree. A present but unrecognised marker throws at once and does
         * not fall through to the heuristics. If no heuristic matches, RecipeSet is tried first
         * and Training second; an exception or null from an attempt moves on to the next, and only
         * when both fail does a JsonParseException report the object.
         */
        override fun read(reader: JsonReader): BoostInfo? {
            val element = com.google.gson.internal.Streams.parse(reader)
            if (element.isJsonNull) return null
            if (!element.isJsonObject) {
                throw com.google.gson.JsonParseException("Expected JSON object for BaseBoostItem, got: $element")
            }
            val obj = element.asJsonObject

            // Primary: look for explicit _boost_type
            obj.get("_boost_type")?.asString?.let { type ->
                return when (type) {
                    "Training" -> trainingAdapter.fromJsonTree(element)
                    "Recipe" -> recipeSetAdapter.fromJsonTree(element)
                    else -> throw com.google.gson.JsonParseException("Unknown boost_type '$type' for BaseBoostItem")
                }
            }

            // Fallback heuristics
            // 1) Training typically has "program_id"
            if (obj.has("program_id")) {
                // For example {"program_id":"p1"} with no marker is read as BoostTraining, even if
                // it also has detail.recipeslist, because this check runs first.
                return trainingAdapter.fromJsonTree(element)
            }
            // 2) RecipeSet typically contains detail.recipeslist
            val detail = obj.get("detail")
            // A missing, null or non-object detail skips this check.
            if (detail?.isJsonObject == true) {
                val inner = detail.asJsonObject
                if (inner.has("recipeslist")) {
                    return recipeSetAdapter.fromJsonTree(element)
                }
            }

            // 3) As a last resort, attempt RecipeSet then Training
            return kotlin
                .runCatching { recipeSetAdapter.fromJsonTree(element) }
                .getOrNull()
                ?: kotlin
                    .runCatching { trainingAdapter.fromJsonTree(element) }
                    .getOrNull()
                ?: throw com.google.gson.JsonParseException("Unable to determine BaseBoostItem subtype from: $obj")
        }

        /**
         * Nulls are written as JSON null. Other values become a tree so the marker can be added
         * before the tree is streamed out with Gson's JsonElement adapter.
         */
        override fun write(out: JsonWriter, value: BoostInfo?) {
            if (value == null) {
                out.nullValue()
                return
            }
            // Subtypes other than BoostTraining and RecipeSet throw a JsonParseException, even on
            // this write path.
            val element: JsonElement = when (value) {
                is BoostTraining -> {
                    val el = trainingAdapter.toJsonTree(value)
                    // Ensure the marker exists
                    if (!el.asJsonObject.has("_boost_type")) {
                        el.asJsonObject.addProperty("_boost_type", "Training")
                    }
                    el
                }
                is RecipeSet -> {
                    val el = recipeSetAdapter.toJsonTree(value)
                    if (!el.asJsonObject.has("_boost_type")) {
                        el.asJsonObject.addProperty("_boost_type", "Recipe")
                    }
                    el
                }
                else -> throw com.google.gson.JsonParseException("Unknown BaseBoostItem subtype: ${value::class.java.name}")
            }
            TypeAdapters.JSON_ELEMENT.write(out, element)
        }
    }

    /**
     * Matches only the exact raw class BoostInfo, so requests for BoostTraining or RecipeSet go to
     * other factories. getDelegateAdapter skips this factory when finding the delegates, so they
     * never resolve back to this adapter.
     */
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T?>): TypeAdapter<T?>? {
        if (type.rawType != BoostInfo::class.java) {
            return null
        }
        @Suppress("UNCHECKED_CAST")
        val trainingAdapter = gson.getDelegateAdapter(this, pa.a_2<BoostTraining>(BoostTraining::class.java)) as TypeAdapter<BoostTraining>
        @Suppress("UNCHECKED_CAST")
        val recipeAdapter = gson.getDelegateAdapter(this, pa.a_2<RecipeSet>(RecipeSet::class.java)) as TypeAdapter<RecipeSet>
        @Suppress("UNCHECKED_CAST")
        return BaseBoostItemTypeAdapter(gson, trainingAdapter, recipeAdapter) as TypeAdapter<T?>
    }
}
