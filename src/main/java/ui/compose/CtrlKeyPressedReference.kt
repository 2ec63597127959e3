/*
 * Acts as a property reference to AppUtils' isCtrlPressed; get casts the receiver to
 * KeyEventHolder and reads isCtrlPressed from its native key event.
 */
package ui.compose

import kotlin.jvm.internal.PropertyReference1Impl
import ui.key.AppUtils
import ui.key.KeyEventHolder

class CtrlKeyPressedReference :
    PropertyReference1Impl(AppUtils::class.java, "isCtrlPressed", "isCtrlPressed-ZmokQxo(Landroid/view/KeyEvent;)Z", 1) {

    override fun get(receiver: Any?): Any? =
        (receiver as KeyEventHolder).nativeKeyEvent.isCtrlPressed

    companion object {
        @JvmField
        val index = 0
    }
}
