package ui.agreement

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.json.AppUtils

/**
 * The sign-in pages' consent row (app.json.AppUtils.AgreementRow, the checkbox and the terms and privacy sentence):
 * [checked] shows the tick, a tap on it calls [onToggle].
 */
@Composable
fun AgreementRow(modifier: Modifier, isSignUp: Boolean, checked: Boolean, onToggle: () -> Unit) {
    AppUtils.AgreementRow(modifier, isSignUp, checked, onToggle)
}
