package J0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import avatar.AvatarItem

/**
 * The avatar choice's circle (AppHelpers.showAvatar, kind 1): a selected item is a filled orange circle,
 * another a grey ring one dp wide (density is the screen's px per dp).
 */
class AvatarCircleDraw(val data: AvatarItem, val density: Float, val kind: Int) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        if (data.isSelected) {
            scope.drawCircle(Color(0xFFFF6A3D))
        } else {
            val width = density
            scope.drawCircle(Color(0xFFBDBDBD), radius = scope.size.minDimension / 2f - width / 2f, style = Stroke(width))
        }
    }
}
