package app.account.widgets

import M0.callComposable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.profile.UserProfile

/** The account composables in the compiled form app.compose.LambdaDispatcher calls (composer and changed flags last). */
object AccountComposables {
    /**
     * The account panel (LambdaDispatcher kind 15): the user's name from [profile] when [isLogin], with the first button
     * under it; signed out, the first button alone. The second button sits below either way.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun AccountPanel(modifier: Modifier?, isLogin: Boolean, onFirstClick: () -> Unit, onSecondClick: () -> Unit, profile: UserProfile, composer: Composer, changed: Int) =
        composer.callComposable {
            Column((modifier ?: Modifier).fillMaxWidth().padding(20.dp)) {
                if (isLogin) Text(profile.name.collectAsState().value.toString(), fontSize = 18.sp)
                Button(onClick = onFirstClick, modifier = Modifier.fillMaxWidth().padding(top = 12.dp)) { Text(if (isLogin) "Account" else "Sign in") }
                TextButton(onClick = onSecondClick, modifier = Modifier.fillMaxWidth()) { Text("More") }
            }
        }
}
