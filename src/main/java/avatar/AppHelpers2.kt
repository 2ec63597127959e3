/*
 * Draws an avatar row in compiled Compose form: showAvatar runs its content through callComposable
 * on the composer it is given. The row lays out a round avatar image and a continue button side by
 * side, and each child hands its tap to a different callback.
 */
package avatar

import M0.callComposable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.lambdas2.MyPlanDetailFunction0
import coil.compose.AsyncImage
import life.enerjoy.justfit.R

/** Avatar composables in compiled form (app.guide.ComposeLambda3). */
object AppHelpers2 {
    /**
     * Kind 3: the user's avatar (the image at [avatarUrl]; a tap calls [onClick]) beside the plan detail panel's next
     * action ([onNext], MyPlanDetailFunction0).
     */
    @Suppress("UNUSED_PARAMETER")
    fun showAvatar(
        modifier: Modifier,
        onClick: () -> Unit,
        avatarUrl: String,
        onNext: MyPlanDetailFunction0,
        composer: Composer,
        changed: Int,
    ) = composer.callComposable {
        // The caller's modifier is kept and 8 dp of padding is added on every side; both children
        // are centred vertically in the row.
        Row(modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // The image is sized to 40 dp and clipped to a circle before clickable, so the tap
            // ripple stays inside the circle.
            AsyncImage(
                model = avatarUrl,
                contentDescription = null,
                modifier = Modifier.size(40.dp).clip(CircleShape).clickable { onClick() },
            )
            // The label is the continue_text string; a tap invokes onNext with no arguments.
            TextButton(onClick = { onNext() }) { Text(stringResource(R.string.continue_text)) }
        }
    }
}
