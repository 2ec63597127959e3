package screens

import androidx.compose.runtime.Composer

/**
 * Composable singleton bodies in compiled form (Composer, changed) that DeepLinkHandler2 keeps as
 * its session/user holders (kinds 6 and 7). What they draw is not in the code and nothing invokes
 * the holders, so each body draws nothing.
 */
class ScreenLambda(val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
