/*
 * Takes a left, top, right, bottom box and reports it to the AutofillManager held by the owner's
 * handler. The box becomes the on-screen bounds of one virtual child of the owner's view.
 */
package app.autofill

import android.graphics.Rect
import android.view.autofill.AutofillManager
import kotlin.jvm.functions.Function4

/**
 * 视图进入时的回调 - 自动填充通知
 * 当视图进入用户视野时，通知Android系统自动填充框架
 */
class ViewEnteredCallback(@JvmField val owner: AutofillSession, @JvmField val virtualId: Int) : Function4<Int, Int, Int, Int, Unit> {
    override fun invoke(left: Int, top: Int, right: Int, bottom: Int) {
        // 获取自动填充管理器并通知视图进入
        (owner.handler.target as AutofillManager).notifyViewEntered(
            owner.viewId,
            virtualId,
            Rect(left, top, right, bottom)
        )
    }
}
