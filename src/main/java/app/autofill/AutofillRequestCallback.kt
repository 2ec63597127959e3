package app.autofill

import android.view.autofill.AutofillManager
import app.node.LayoutNode
import kotlin.jvm.functions.Function4

/**
 * 自动填充请求回调类
 *
 * 根据视图边界通过AutofillManager请求自动填充
 *
 * @property owner AutofillSession实例，包含自动填充会话的上下文信息
 * @property request 布局节点，包含需要自动填充的视图信息
 */
class AutofillRequestCallback(@JvmField val owner: AutofillSession, @JvmField val request: LayoutNode) : Function4<Int, Int, Int, Int, Unit> {
    /**
     * 更新边界并请求自动填充
     *
     * @param left 左边界坐标
     * @param top 顶部坐标
     * @param right 右边界坐标
     * @param bottom 底部坐标
     */
    override fun invoke(left: Int, top: Int, right: Int, bottom: Int) {
        // owner.bounds is overwritten in place and that same object is passed on, so each call
        // replaces the previous bounds.
        val bounds = owner.bounds
        bounds.set(left, top, right, bottom)
        (owner.handler.target as AutofillManager).requestAutofill(
            owner.viewId,
            request.virtualId,
            owner.bounds
        )
    }
}
