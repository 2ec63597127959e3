package profile.ui

import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.avatar.AvatarViewModel
import coil.compose.AsyncImage

/**
 * The profile row of ProfileItemDelegate type 1 (built with the AvatarViewModel): the user's avatar and name, kept
 * up to date from the view model; a tap opens the profile page ([ProfileItemDelegate.navigateToProfile]).
 */
@Composable
fun ProfileNewDesignComposable(delegate: ProfileItemDelegate, view: View) {
    val viewModel = delegate.handler as AvatarViewModel
    val avatarUrl by viewModel.avatarUrlFlow.collectAsState()
    val name by viewModel.name.collectAsState()
    Row(
        modifier = Modifier.fillMaxWidth().clickable { ProfileItemDelegate.navigateToProfile(view) }.padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AsyncImage(
            model = avatarUrl,
            contentDescription = null,
            modifier = Modifier.size(48.dp).clip(CircleShape),
        )
        Text(text = name.toString(), fontSize = 18.sp)
    }
}
