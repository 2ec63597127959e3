/*
 * Lays out a labelled one-line input whose text the caller holds: the field shows value and only
 * hands each edit to onValueChange, so it shows new text only once the caller passes it back. The
 * private keyboardType extension turns the form's input type into the field's keyboard.
 */
package ui.form

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.auth.form.EmailType
import app.style.AppTextStyles

/**
 * A form's labelled one-line text field: [label] above, the field holding [value] (keyboard by [inputType]) on a
 * light plate that turns red-edged text below it while [errorText] is not empty; otherwise [supportingContent]
 * shows there. With [autoFocus] the field takes the focus when it first shows. Each edit calls [onValueChange].
 */
@Composable
fun FormTextField(
    modifier: Modifier,
    label: String,
    value: String,
    inputType: EmailType,
    errorText: String,
    supportingContent: (@Composable () -> Unit)? = null,
    autoFocus: Boolean = false,
    onValueChange: (String) -> Unit,
) {
    val focusRequester = remember { FocusRequester() }
    if (autoFocus) {
        // Keyed on Unit, the focus request runs once when the field enters composition, not on
        // each recomposition; the requester is attached through the field's modifier below, which
        // requestFocus needs to find its target.
        LaunchedEffect(Unit) { focusRequester.requestFocus() }
    }
    Column(modifier.fillMaxWidth()) {
        Text(label, color = Color(0xFF6C7281), style = AppTextStyles.body.copy(fontSize = 14.sp))
        // An empty errorText picks the grey plate and any other the pink one, matching the red
        // error line drawn below in place of the supporting content.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth()
                .height(52.dp)
                .background(if (errorText.isEmpty()) Color(0xFFF4F5F7) else Color(0xFFFFE5EB), RoundedCornerShape(12.dp))
                .padding(horizontal = 16.dp, vertical = 15.dp)
                .focusRequester(focusRequester),
            textStyle = AppTextStyles.bodyLarge.copy(color = Color.Black),
            keyboardOptions = KeyboardOptions(keyboardType = inputType.keyboardType),
            singleLine = true,
        )
        if (errorText.isNotEmpty()) {
            Text(
                errorText,
                Modifier.padding(top = 6.dp),
                color = Color(0xFFF0003A),
                style = AppTextStyles.body.copy(fontSize = 13.sp),
            )
        } else if (supportingContent != null) {
            // Supporting content shows only when there is no error, so an error message always
            // takes its place.
            Column(Modifier.padding(top = 6.dp)) { supportingContent() }
        }
    }
}

/**
 * The when lists only Email; adding an EmailType value stops this from compiling until it is given
 * a keyboard here.
 */
private val EmailType.keyboardType: KeyboardType
    get() = when (this) {
        EmailType.Email -> KeyboardType.Email
    }
