package app.compose

import M0.callComposable
import androidx.compose.foundation.background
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.avatar.AvatarViewModel
import app.util6.avatarUrl
import app.background.OnboardingViewModel
import app.screens.shared.SharedComposables
import coil.compose.AsyncImage
import profile.ProfileAttributeType

/**
 * The profile editor's page in compiled form (LambdaDispatcher kind 13, ProfileEditFragment): the user's photo, whose
 * tap is [onPhoto] (app.db.query.DispatchFunction 24: the photo page; the page's toolbar has the back arrow), over one
 * row per profile attribute, the name row showing the stored name; a tapped row hands its attribute to
 * [onEdit], which opens that attribute's editor (account.login.MultiActionFunction 24). [viewModel] is the editors'
 * model, held by the fragment for them.
 */
@Suppress("UNUSED_PARAMETER", "UnusedReceiverParameter", "FunctionName")
fun SharedComposables.ProfileEditContent(
    modifier: Modifier,
    onPhoto: () -> Unit,
    onEdit: (Any?) -> Unit,
    profile: AvatarViewModel,
    viewModel: OnboardingViewModel,
    composer: Composer,
    changed: Int,
) {
    composer.callComposable {
        val name = profile.name.collectAsState().value
        Column(modifier) {
            AsyncImage(
                model = profile.avatarUrl.collectAsState().value,
                contentDescription = "Photo",
                modifier = Modifier.padding(20.dp).size(72.dp).clip(CircleShape).background(Color.LightGray).clickable(onClick = onPhoto),
            )
            for (attribute in ProfileAttributeType.entries) {
                Row(Modifier.fillMaxWidth().clickable { onEdit(attribute) }.padding(horizontal = 20.dp, vertical = 16.dp)) {
                    Text(attribute.displayName, Modifier.weight(1f), color = Color.Black, fontSize = 16.sp)
                    if (attribute == ProfileAttributeType.Name) Text(name ?: "", color = Color.Gray, fontSize = 16.sp)
                }
            }
        }
    }
}
