// Stand-ins for kotlinx.serialization JSON's internal element serializers as their deferred descriptors are read
// (app.di.ProviderFactory kinds 7-11, JsonElementSerializer's sealed-class elements): b is the descriptor of
// JsonPrimitive (y_2), JsonNull (r_2), JsonLiteral (o_2, a string primitive), JsonObject (v_2), JsonArray (f_2).
package qc

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

object y_2 { @JvmField val b: SerialDescriptor = JsonPrimitive.serializer().descriptor }
object r_2 { @JvmField val b: SerialDescriptor = JsonNull.serializer().descriptor }
object o_2 { @JvmField val b: SerialDescriptor = PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING) }
object v_2 { @JvmField val b: SerialDescriptor = JsonObject.serializer().descriptor }
object f_2 { @JvmField val b: SerialDescriptor = JsonArray.serializer().descriptor }
