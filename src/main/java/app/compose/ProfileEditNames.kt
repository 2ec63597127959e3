package app.compose

import M0.callComposable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.avatar.AvatarViewModel
import app.background.OnboardingViewModel
import app.screens.shared.SharedComposables
import profile.ProfileAttributeType

/**
 * The profile editor's page in compiled form (LambdaDispatcher kind 13, ProfileEditFragment): a back arrow ([onBack])
 * over one row per profile attribute, the name row showing the stored name; a tapped row hands its attribute to
 * [onEdit], which opens that attribute's editor (account.login.MultiActionFunction 24). [viewModel] is the editors'
 * model, held by the fragment for them.
 */
@Suppress("UNUSED_PARAMETER", "UnusedReceiverParameter", "FunctionName")
fun SharedComposables.ProfileEditContent(
    modifier: Modifier,
    onBack: () -> Unit,
    onEdit: (Any?) -> Unit,
    profile: AvatarViewModel,
    viewModel: OnboardingViewModel,
    composer: Composer,
    changed: Int,
) {
    composer.callComposable {
        val name = profile.name.collectAsState().value
        Column(modifier) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color.Black)
            }
            for (attribute in ProfileAttributeType.entries) {
                Row(Modifier.fillMaxWidth().clickable { onEdit(attribute) }.padding(horizontal = 20.dp, vertical = 16.dp)) {
                    Text(attribute.displayName, Modifier.weight(1f), color = Color.Black, fontSize = 16.sp)
                    if (attribute == ProfileAttributeType.Name) Text(name ?: "", color = Color.Gray, fontSize = 16.sp)
                }
            }
        }
    }
}
