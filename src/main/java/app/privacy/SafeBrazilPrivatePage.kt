package app.privacy

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import life.enerjoy.justfit.R

/**
 * The LGPD privacy page that MainActivity shows to users in [LgpdRegionConfig.REGIONS] until they
 * agree: Okay stores the agreement (hasAgreePermission, so the page is not shown again) and then
 * [onClose] closes the page.
 */
@Composable
fun SafeBrazilPrivatePage(onClose: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().background(Color.White).padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.privacy_policy), color = Color.Black, fontSize = 20.sp)
        Button(
            onClick = {
                LgpdRegionConfig.hasAgreePermission = true
                onClose()
            },
            modifier = Modifier.padding(top = 24.dp),
        ) {
            Text(stringResource(R.string.okay))
        }
    }
}
