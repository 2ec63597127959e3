package profile.ui

import account.AccountManager
import account.LoginState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.avatar.AvatarViewModel
import app.util6.avatarUrl
import coil.compose.AsyncImage

/**
 * The profile row of ProfileItemDelegate type 1 (built with the AvatarViewModel): the user's avatar and name, kept
 * up to date from the view model. A tap on the row is ProfileClickAction 1 (the editor for a signed-in user, else the
 * profile's sign-up page); signed out, a sign-in button beside them is ProfileClickAction 0 (that page).
 */
@Composable
fun ProfileNewDesignComposable(delegate: ProfileItemDelegate, view: ComposeView) {
    val viewModel = delegate.handler as AvatarViewModel
    val avatarUrl by viewModel.avatarUrl.collectAsState()
    val name by viewModel.name.collectAsState()
    val onSignIn = remember(delegate, view) { ProfileClickAction(delegate, view) }
    val onEdit = remember(view, delegate) { ProfileClickAction(view, delegate) }
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onEdit).padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AsyncImage(
            model = avatarUrl,
            contentDescription = null,
            modifier = Modifier.size(48.dp).clip(CircleShape),
        )
        Text(text = name.toString(), fontSize = 18.sp, modifier = Modifier.weight(1f))
        if (AccountManager.loginStatus.value != LoginState.Login) TextButton(onClick = onSignIn) { Text("Sign in") }
    }
}
