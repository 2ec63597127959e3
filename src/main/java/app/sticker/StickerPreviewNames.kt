package app.sticker

import M0.callComposable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The notification-permission step that app.app.compose.ComposeLambda kind 26 and ComposeLambda3 kind 16 draw as
 * StickerPreviewFragment: app.schedule.StickerPreviewFragment.
 */
typealias StickerPreviewFragment = app.schedule.StickerPreviewFragment

/** The step's content: a line asking for notifications, an allow button ([onAllow]) and a not-now button ([onClose]). */
@Suppress("UNUSED_PARAMETER")
fun StickerPreviewFragment.StickerPreviewContent(modifier: Modifier?, onAllow: () -> Unit, onClose: () -> Unit, composer: Composer, changed: Int) =
    composer.callComposable {
        Column((modifier ?: Modifier).fillMaxWidth().background(Color.White, RoundedCornerShape(20.dp)).padding(24.dp)) {
            Text("Allow notifications to get your workout reminders.", color = Color(0xFF2F323A))
            Button(onClick = onAllow, modifier = Modifier.fillMaxWidth().padding(top = 20.dp)) { Text("Allow") }
            TextButton(onClick = onClose, modifier = Modifier.fillMaxWidth()) { Text("Not now") }
        }
    }
