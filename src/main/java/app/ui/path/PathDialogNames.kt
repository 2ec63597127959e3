package app.ui.path

import M0.callComposable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.util9.AppUtils
import life.enerjoy.justfit.R

/** The path dialogs in the compiled form the merged Compose hubs call (composer and changed flags last). */
object PathDialogs {
    /**
     * The BrideLix alert (BrideLixAlertFragment's content, app.app.compose.ComposeLambda kind 7): over a dimmed screen, a
     * sheet with a heading, a start button and the close control titled [body] (the close button's title); [title], the
     * path id, is not shown. Once [isDismissed] the buttons no longer act.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun brideLixAlert(title: String, body: String, isDismissed: Boolean, onStart: () -> Unit, onClose: () -> Unit, composer: Composer, changed: Int) =
        composer.callComposable {
            Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.26f))) {
                Column(
                    Modifier.align(Alignment.BottomCenter).fillMaxWidth()
                        .background(Color(0xFFFFF2F5), RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)).padding(24.dp),
                ) {
                    Text(AppUtils.getLocalizedString(R.string.four_min_alert_title), fontSize = 22.sp, fontWeight = FontWeight.Bold, color = Color(0xFF2F323A))
                    Button(onClick = onStart, enabled = !isDismissed, modifier = Modifier.fillMaxWidth().padding(top = 24.dp)) { Text(AppUtils.getLocalizedString(R.string.general_start)) }
                    Text(body, Modifier.align(Alignment.CenterHorizontally).padding(top = 12.dp).clickable(enabled = !isDismissed, onClick = onClose), fontSize = 15.sp, color = Color(0xFF2F323A))
                }
            }
        }
}
