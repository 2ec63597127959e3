/*
 * Takes a left, top, right, bottom box and writes it to the ViewStructure as a position plus width
 * and height, with zero scroll.
 */
package app.autofill

import android.view.ViewStructure
import kotlin.jvm.functions.Function4

/**
 * 设置维度信息时的回调 - 维度信息设置
 * 当ViewStructure需要设置视图的维度信息（位置和大小）时调用
 */
class SetDimensionsAction(@JvmField val structure: ViewStructure) : Function4<Int, Int, Int, Int, Unit> {
    override fun invoke(left: Int, top: Int, right: Int, bottom: Int) {
        // 在ViewStructure中设置视图的维度信息
        structure.setDimens(left, top, 0, 0, right - left, bottom - top)
    }
}
