package ui.compose

import app.config3.TagLogger
import app.util.Logger2

/**
 * Result callbacks that only report what they are handed. Kind 29 is the boost onboarding-config
 * prefetch's result (true once the configs are stored), which app.lambdas.LambdaDispatcher kind 16
 * starts after the rights answer; it is logged while tag logging is on. Other kinds (the
 * activities page's sync observer, kind 7) are not told by their callers.
 */
class CachePrinter(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        if (TagLogger.enabled) {
            Logger2.d("CachePrinter", "$kind: $value")
        }
        return Unit
    }
}
