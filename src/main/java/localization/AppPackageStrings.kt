package localization

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The string [id] from the app's own resources, as the shown page reads it (the upgrade dialog's default line). */
@Composable
fun stringResOfAppPackage(id: Int): String = stringResource(id)
