package app.workout2

import androidx.compose.runtime.Composer

/**
 * A composable singleton body in compiled form (Composer, changed) that DeepLinkHandler2 keeps as
 * its navigation holder (kind 2). What it draws is not in the code and nothing invokes the holder,
 * so the body draws nothing.
 */
class IntroLambda(val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
