/*
 * Keeps a pinned block header and a back-to-day button in step with a plan list's scrolling.
 * onScrolled pushes the pinned header up as the next BlockItem reaches it, rebinds the header when
 * the first visible position changes, then refreshes the button state. onScrollStateChanged forces
 * that refresh when scrolling stops. The button state lives in uiState and goes to
 * PlanViewModel.updateButtonState at most once per 500 ms unless forced.
 */
package app.lambdas2

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BlockBinding
import app.home.HomeViewModel
import app.plan.BlockItem
import app.plan.DayItem
import app.plan.MyPlanSpaceItem
import app.plan.MyPlanTodayItem
import plan.detail.ui.UiStateCopier
import app.ui.helpers.UiHelpers

class MyPlanScrollListener(
    val viewModel: PlanViewModel,
    val fluentAdapter: HomeViewModel,
    val layoutManager: LinearLayoutManager,
    val blockBinding: BlockBinding
) : RecyclerView.OnScrollListener() {

    /**
     * Pinned header height in pixels; it stays 0 until the first scroll-state change reads it,
     * because the view may not be measured yet at construction.
     */
    var headerHeight = 0
    var lastScrollTime = 0L

    // 缓存参数
    var hideBelowPosition = 0
    /**
     * A targetPosition of -1 means there is no target day, so updateVisibilityAndObserverState
     * returns at once.
     */
    var uiState = UiStateCopier(isVisible = false, upDirection = false, targetPosition = -1, dayNumber = 1)
    var currentFirstViewId = 0

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (headerHeight == 0) headerHeight = blockBinding.root.height

        // 滚动停止时强制刷新状态（跳过防抖）
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            updateVisibilityAndObserverState(true)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // 顶置布局处理
        val topBlock = blockBinding.root
        // This only runs when the row after the first visible one is a BlockItem. For example,
        // headerHeight 120 with that row's top at 80 gives translationY -40, so the incoming
        // header pushes the pinned one up.
        if (fluentAdapter.adapter.items.getOrNull(currentFirstViewId + 1) is BlockItem) {
            layoutManager.findViewByPosition(currentFirstViewId + 1)?.let { nextView ->
                if (nextView.top <= headerHeight) {
                    topBlock.translationY = -(headerHeight - nextView.top).toFloat()
                } else {
                    topBlock.translationY = 0f
                }
            }
        }

        // 重置偏移
        val firstId = layoutManager.findFirstVisibleItemPosition()
        // When the first visible position changes, the pinned header is rebound for the new first
        // row and any push-up offset is dropped.
        if (currentFirstViewId != firstId) {
            currentFirstViewId = firstId
            updateBlockVisibility(firstId)
            topBlock.translationY = 0f
        }
        updateVisibilityAndObserverState(false)
    }

    // 每次滚动后都尝试更新，但降频限流（500ms）
    fun updateVisibilityAndObserverState(force: Boolean) {
        if (uiState.targetPosition == -1) return


        val now = System.currentTimeMillis()
        // 防抖检查（500ms 内只更新一次，强制刷新除外）
        if (now - lastScrollTime < 500 && !force) return
        lastScrollTime = now


        // Example: with target 3 and rows 10 to 20 visible, the button shows and points up. Target
        // 25 shows it pointing down, and target 15 hides it.
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        // 可见性判断
        uiState = if (uiState.targetPosition < firstVisible) {
            uiState.copy(isVisible = true, upDirection = true)
        } else if (uiState.targetPosition > lastVisible) {
            uiState.copy(isVisible = true, upDirection = false)
        } else {
            uiState.copy(isVisible = false)
        }
        //刷新最新状态
        viewModel.updateButtonState(uiState)
    }

    fun updateBlockVisibility(firstId: Int) {
        val binding  = blockBinding
        val topBlock = binding.root
        val items = fluentAdapter.adapter.items
        // 隐藏区里的"垃圾"位置，直接隐藏
        if (firstId < hideBelowPosition) {
            // INVISIBLE rather than GONE keeps the header's layout space.
            topBlock.visibility = View.INVISIBLE
            return
        } else {
            topBlock.visibility = View.VISIBLE
        }

        // 安全访问
        if (firstId < 0 || firstId >= items.size) {
            // A position past the end of the item list leaves the header visible with its previous
            // binding.
            return
        }

        // 获取当前第一个 item
        val firstItem = items[firstId]

        // 类型判断 + 绑定
        when (firstItem) {
            is BlockItem        -> UiHelpers.bindBlockItem(binding, firstItem)
            is DayItem          -> UiHelpers.bindBlockItem(binding, firstItem.blockItem)
            is MyPlanTodayItem  -> UiHelpers.bindBlockItem(binding, firstItem.blockItem)
            is MyPlanSpaceItem  -> UiHelpers.bindBlockItem(binding, firstItem.blockItem)
            else                -> {}
        }
    }


}
