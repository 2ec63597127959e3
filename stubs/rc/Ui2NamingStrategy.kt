// Library name: the JSON configuration's naming strategy lookup of kotlinx's names map builder (rc.h_2.i).
package rc

object h_2 {
    @OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
    @JvmStatic fun i(descriptor: nc.f_2, json: kotlinx.serialization.json.Json): kotlinx.serialization.json.JsonNamingStrategy? =
        json.configuration.namingStrategy
}
