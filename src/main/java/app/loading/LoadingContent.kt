package app.loading

import M0.callComposable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.loader.LoadState
import app.ui.theme.AppColors
import constraintscope.helpersHashCode
import life.enerjoy.justfit.R

/**
 * The loading section's ConstraintLayout content (ComposeUtils.LoadingSection, kind 3): a spinner while [state] is
 * Uninitialized, the network error as a tap-to-retry text ([onRetry]) on Failure, nothing once loaded. As compiled
 * ConstraintLayout content does, it marks [tracker], resets [scope] and asks [onInvalidate] when the helpers changed.
 */
class LoadingContent(
    @JvmField val tracker: MutableState<Any?>,
    @JvmField val scope: ConstraintLayoutScope,
    @JvmField val onInvalidate: () -> Unit,
    @JvmField val state: LoadState,
    @JvmField val onRetry: (() -> Unit)?,
    @JvmField val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        tracker.value = Unit
        val helpersHashCode = scope.helpersHashCode
        scope.reset()
        composer.callComposable {
            val ref = scope.createRef()
            val centred = with(scope) { Modifier.constrainAs(ref) { centerTo(parent) } }
            when (state) {
                LoadState.Uninitialized -> CircularProgressIndicator(centred, color = AppColors.accent)
                LoadState.Failure -> Text(
                    androidx.compose.ui.res.stringResource(R.string.network_error),
                    centred.clickable(onRetry != null) { onRetry?.invoke() }.padding(16.dp),
                    color = AppColors.textColor,
                )
                LoadState.Success -> Unit
            }
        }
        if (scope.helpersHashCode != helpersHashCode) onInvalidate()
    }
}
