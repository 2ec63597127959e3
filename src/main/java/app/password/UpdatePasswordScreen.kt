package app.password

import M0.callComposable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.billing.SharedUtils
import androidx.compose.runtime.currentComposer

/**
 * The password page in compiled form (app.guide.ComposeLambda kind 21): the top bar whose back arrow
 * calls [onBack], [init] run once when the page opens, and the button that calls [updatePassword].
 */
@Suppress("UNUSED_PARAMETER")
fun UpdatePasswordScreen(onBack: () -> Unit, init: () -> Unit, updatePassword: () -> Unit, composer: Composer, changed: Int) =
    composer.callComposable {
        LaunchedEffect(Unit) { init() }
        Column(Modifier.fillMaxSize()) {
            SharedUtils.TopBar(Modifier, "Password", onBack, currentComposer, 0)
            Button(onClick = updatePassword, modifier = Modifier.fillMaxWidth().padding(20.dp)) { Text("Update password") }
        }
    }
