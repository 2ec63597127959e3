// Library names: Media3's VideoSize and Player.PositionInfo under the names that app/media's listeners use;
// pixelRatio = pixelWidthHeightRatio, itemIndex = mediaItemIndex.
package media

import androidx.media3.common.Player
import androidx.media3.common.VideoSize

val VideoSize.pixelRatio: Float get() = pixelWidthHeightRatio
val Player.PositionInfo.itemIndex: Int get() = mediaItemIndex
