// Library names: compose-ui's Modifier.clip(shape) in static form under the name CommonHelpers.clip; kotlinx.serialization's
// JSON encoder/decoder checks (verifyJsonEncoder, asJsonDecoder: the encoder or decoder must be the JSON format's).
package commonhelpers

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

object CommonHelpers {
    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    @JvmStatic
    fun verifyJsonEncoder(encoder: Encoder): JsonEncoder =
        encoder as? JsonEncoder ?: throw IllegalStateException("This serializer can be used only with Json format. Expected Encoder to be JsonEncoder, got ${encoder::class}")

    @JvmStatic
    fun asJsonDecoder(decoder: Decoder): JsonDecoder =
        decoder as? JsonDecoder ?: throw IllegalStateException("This serializer can be used only with Json format. Expected Decoder to be JsonDecoder, got ${decoder::class}")
}
