// Library names for app.compose.LambdaDispatcher2's last kind (foundation's bring-into-view bounds step, merged into the
// app): LocalRectProvider is the bounds provider that the dispatch5 copy names Bf.w_2; Rect.h(offset) is Rect.translate
// with the offset packed as a Long (x high, y low float bits).
package app.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

typealias LocalRectProvider = Bf.w_2

fun Rect.h(offset: Long): Rect =
    translate(Offset(Float.fromBits((offset ushr 32).toInt()), Float.fromBits((offset and 0xFFFFFFFFL).toInt())))
