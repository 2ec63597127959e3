package app.diagnostics

import app.util.Logger2

/** The asset purchase's debug log (UiEffectCoroutine kind 9). */
object LoggerHolder {
    @JvmField
    val logger = Logger2("AssetPurchase")
}
