/*
 * Draws the photo page as a column: a top row with a tappable close mark and the title, then the
 * user's current avatar loaded from a URL and cut to a circle, redrawn whenever the view model's
 * URL changes.
 */
package app.compose

import M0.callComposable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.avatar.AvatarViewModel
import app.helpers2.AppHelpers
import coil.compose.AsyncImage

/**
 * The profile photo page in the compiled form app.app.compose.ComposeLambda kind 11 calls as AppHelpers.photoScreen
 * (app.helpers2.AppHelpers is the request-signing stand-in in stubs/): a close mark and [title] over the user's current
 * avatar ([viewModel]'s avatar URL).
 */
@Suppress("UNUSED_PARAMETER")
fun AppHelpers.photoScreen(modifier: Modifier, onClose: () -> Unit, title: String, viewModel: AvatarViewModel, composer: Composer, changed: Int) =
    composer.callComposable {
        // The no-argument collectAsState needs a StateFlow, so the first frame shows the flow's
        // current URL, and each new URL recomposes the page and reloads the image.
        val avatarUrl by viewModel.avatarUrlFlow.collectAsState()
        Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                // Because clickable comes before padding, the 16dp gap after the mark is also part
                // of the tap area that runs onClose.
                Text("✕", Modifier.clickable(onClick = onClose).padding(end = 16.dp), fontSize = 20.sp)
                Text(title, fontSize = 18.sp)
            }
            // Padding comes first, so the 40dp gap stays outside the circle, while clip after size
            // cuts the 160dp square itself; the title doubles as the image's accessibility
            // description.
            AsyncImage(model = avatarUrl, contentDescription = title, modifier = Modifier.padding(top = 40.dp).size(160.dp).clip(CircleShape))
        }
    }
