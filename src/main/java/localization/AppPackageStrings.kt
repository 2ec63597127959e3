package localization

import androidx.compose.runtime.Composable

/** The string [id] from the app's own resources, as the shown page reads it (the upgrade dialog's default line). */
@Composable
fun stringResOfAppPackage(id: Int): String = app.ui2.StringResources.text(androidx.compose.ui.platform.LocalContext.current, id)
