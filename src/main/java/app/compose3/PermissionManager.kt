package app.compose3

import android.content.Context
import androidx.compose.runtime.Composable

/**
 * The share card's file (ComposeUiKt) under the name its callers use: NotificationHandler kind 0's permission dialog and
 * WorkoutDoneShareFragment's placeholder content.
 */
object PermissionManager {
    val placeholderLambda: @Composable () -> Unit
        get() = app.compose3.placeholderLambda

    @JvmStatic
    fun showPermissionDialog(context: Context) = app.compose3.showPermissionDialog(context)
}
