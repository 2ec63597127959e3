package life.enerjoy.justfit.module.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The profile photo page's action sheet (ProfilePhotoFragment): take a photo, pick one from the gallery, or close.
 * [onPopulated] runs when the sheet is shown and [onFullPopulated] once it stands fully open (it opens at once);
 * [onBeforeActionClicked] is the close.
 */
@Composable
fun PhotoPublishDialog(
    onPopulated: () -> Unit,
    onFullPopulated: () -> Unit,
    onTakePhotoClicked: () -> Unit,
    onGalleryClicked: () -> Unit,
    onBeforeActionClicked: () -> Unit,
) {
    LaunchedEffect(Unit) {
        onPopulated()
        onFullPopulated()
    }
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        Column(
            modifier = Modifier.fillMaxWidth().background(Color.White).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Button(onClick = onTakePhotoClicked, modifier = Modifier.fillMaxWidth()) { Text("Take photo") }
            Button(onClick = onGalleryClicked, modifier = Modifier.fillMaxWidth()) { Text("Gallery") }
            TextButton(onClick = onBeforeActionClicked, modifier = Modifier.fillMaxWidth()) { Text("Cancel") }
        }
    }
}
