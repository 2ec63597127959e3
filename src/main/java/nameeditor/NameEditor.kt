package nameeditor

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.avatar.AvatarViewModel
import widget.PrimaryButton

/**
 * The profile name editor (ProfileAttributeFragment, attribute Name): a text field starting from the stored name and a
 * Save button, enabled once the name is not blank, that stores the name and then runs [onSave].
 */
@Composable
fun NameEditor(profileViewModel: AvatarViewModel, modifier: Modifier = Modifier, onSave: () -> Unit) {
    val stored by profileViewModel.name.collectAsState()
    var text by remember { mutableStateOf(stored) }
    Column(modifier = modifier.padding(24.dp)) {
        OutlinedTextField(value = text, onValueChange = { text = it }, singleLine = true, modifier = Modifier.fillMaxWidth())
        PrimaryButton(
            modifier = Modifier.padding(top = 24.dp),
            text = "Save",
            enabled = text.isNotBlank(),
            onClick = {
                profileViewModel.saveName(text.trim())
                onSave()
            },
        )
    }
}
