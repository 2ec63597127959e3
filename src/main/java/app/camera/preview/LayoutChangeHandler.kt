/*
 * A single layout-change listener that dispatches on kind to a reaction for one target: 0 is a
 * preview view, 1 a player view, 2 a carousel layout manager, 3 a rhythm track view, 4 a popup
 * anchor view, and any other value a floating bar layout. Each branch casts target, so a kind that
 * does not match the target type throws ClassCastException. The preview, carousel, popup and
 * floating-bar branches compare new and old bounds, and the carousel and floating-bar branches
 * defer their work with View.post instead of running it inside the current layout pass.
 */
package app.camera.preview

import android.view.View
import android.view.ViewGroup
import androidx.camera.view.PreviewViewLayout as PreviewView
import androidx.media3.ui.PlayerView
import app.json.AppUtils
import app.player.FloatingBarLayout
import app.player.FloatingBarRunnable
import app.player.PopupAnchorView
import app.runnable.RelayoutRunnable
import app.workout.review.WorkoutReviewComposables
import com.google.android.material.carousel.CarouselLayoutManager
import life.enerjoy.justfit.feature.workout.ui.view.WorkoutRhythmTrackView

/**
 * 视图布局变化监听器 - 统一处理各种View的布局变化
 *
 * 使用kind参数区分不同视图类型
 */
class LayoutChangeHandler(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        when (kind) {
            0 -> onLayoutChangeForPreviewViewImpl(left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
            1 -> onLayoutChangeForVideoView(v)
            2 -> onLayoutChangeForCarouselLayoutManager(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
            3 -> onLayoutChangeForTrackView()
            4 -> onLayoutChangeForPopupAnchorView(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
            else -> onLayoutChangeForFloatingBarLayout(v, left, right, oldLeft, oldRight)
        }
    }

    private fun onLayoutChangeForPreviewViewImpl(left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        val previewView = target as PreviewView
        PreviewView.m0
        // 只在视图大小发生变化时才更新
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            previewView.a()
            AppUtils.checkMainThread()
            previewView.getViewPort()
        }
    }

    private fun onLayoutChangeForVideoView(v: View) {
        val videoView = target as PlayerView
        WorkoutReviewComposables.fitPlayerToView(v, videoView)
    }

    private fun onLayoutChangeForCarouselLayoutManager(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        val carouselLayoutManager = target as CarouselLayoutManager
        // Unlike the size checks in the other branches, a change to any edge counts here, so a
        // pure shift also posts a relayout.
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            v.post(RelayoutRunnable(carouselLayoutManager, 6))
        }
    }

    private fun onLayoutChangeForTrackView() {
        val trackView = target as WorkoutRhythmTrackView
        WorkoutRhythmTrackView.Companion
        trackView.updateTrackPosition()
    }

    private fun onLayoutChangeForPopupAnchorView(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        val anchorView = target as PopupAnchorView
        val margin = anchorView.popupMargin
        val popup = anchorView.popup
        // 只在视图大小变化且弹窗显示时才更新位置
        if ((right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) && popup.isShowing()) {
            anchorView.measurePopup()
            val width = anchorView.getWidth()
            val keepSize = -1
            // The x offset is anchor width minus popup width minus margin, and the y offset is
            // minus popup height minus margin. With an anchor 300 wide, a popup 200 by 80 and a
            // margin of 8, this gives x 92 and y -88.
            val width2 = ((width - popup.getWidth()) - margin)
            val height = ((-popup.getHeight()) - margin)
            popup.update(v, width2, height, keepSize, keepSize)
        }
    }

    private fun onLayoutChangeForFloatingBarLayout(v: View, left: Int, right: Int, oldLeft: Int, oldRight: Int) {
        val floatingBarLayout = target as FloatingBarLayout
        val container = floatingBarLayout.container
        val width = (container.getWidth() - container.getPaddingLeft() - container.getPaddingRight())
        val height = (container.getHeight() - container.getPaddingBottom() - container.getPaddingTop())

        // 计算实际需要的尺寸
        val header = floatingBarLayout.header
        // Width the header needs, minus its own horizontal padding; without a header the padding
        // term is 0.
        val width2 = FloatingBarLayout.measureWidth(header)
        val paddingLeft2 = if (header != null) {
            header.getPaddingLeft() + header.getPaddingRight()
        } else {
            0
        }
        val width3 = (width2 - paddingLeft2)

        val height3 = if (header == null) {
            0
        } else {
            val layoutParams = header.getLayoutParams()
            header.getHeight() + if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.topMargin + layoutParams.bottomMargin
            } else {
                0
            }
        }
        val paddingTop = if (header != null) {
            header.getPaddingTop() + header.getPaddingBottom()
        } else {
            0
        }
        // Header height with its margins added and its inner vertical padding removed. A height of
        // 60 with margins 8+8 and padding 10+10 gives 76 - 20 = 56.
        val paddingTop2 = height3 - paddingTop

        // 测量前缀和后缀宽度
        val max = Math.max(width3, FloatingBarLayout.measureWidth(floatingBarLayout.prefix) + FloatingBarLayout.measureWidth(floatingBarLayout.suffix))

        // Footer height counts its margins the same way as the header. The required width above is
        // the larger of the header width and the prefix plus suffix widths.
        val footer = floatingBarLayout.footer
        val height4 = if (footer == null) {
            0
        } else {
            val layoutParams = footer.getLayoutParams()
            footer.getHeight() + if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.topMargin + layoutParams.bottomMargin
            } else {
                0
            }
        }
        // The bar stays expanded only when the container is strictly wider than the required width
        // and strictly taller than two footers plus the header height. For example, width 400
        // against 300 passes, but height 200 against 2*60+90=210 fails, so the bar collapses.
        val shouldCollapse = if (width > max && height > height4 * 2 + paddingTop2) {
            false
        } else {
            true
        }
        // 更新折叠状态以匹配当前布局需求
        if (floatingBarLayout.collapsed != shouldCollapse) {
            floatingBarLayout.collapsed = shouldCollapse
            v.post(FloatingBarRunnable(floatingBarLayout, 1))
        }

        // 检查宽度变化，处理非折叠状态下的宽度调整
        val widthChanged = if (right - left != oldRight - oldLeft) 1 else 0
        // A width change while the bar is expanded posts the second runnable. While collapsed, or
        // when only the height changed, nothing more is posted.
        if (floatingBarLayout.collapsed || widthChanged == 0) {
            return
        }
        v.post(FloatingBarRunnable(floatingBarLayout, 2))
    }
}
