// Library names: Compose Material's TextField(value: String, ...) and TextFieldDefaults.textFieldColors in compiled form
// under the short names that app.auth.form.LoginFormContent calls with an explicit composer. C0_2.a takes the field's
// arguments as the call writes them (the 20-parameter TextField's $default mask 500632 leaves enabled, readOnly, the
// icons, keyboardActions, maxLines, minLines, interactionSource and shape at their defaults); p0_2.a is
// TextFieldDefaults, p0_2.b(text, background, cursor, and the four indicator colours, packed) its textFieldColors with
// the other colours at their defaults (mask 2096658).
@file:Suppress("UNCHECKED_CAST")

package J0

import M0.callComposable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

object C0_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(
        value: String, onValueChange: Function1<*, *>, modifier: Modifier?, isError: Boolean, textStyle: TextStyle,
        label: Function2<*, *, *>?, placeholder: Function2<*, *, *>?, visualTransformation: VisualTransformation,
        keyboardOptions: KeyboardOptions, keyboardActions: KeyboardActions?, singleLine: Boolean, maxLines: Int, minLines: Int,
        interactionSource: MutableInteractionSource?, colors: TextFieldColors, composer: Composer, changed: Int, changed1: Int,
        defaults: Int,
    ) = composer.callComposable {
        TextField(
            value, onValueChange as (String) -> Unit, modifier ?: Modifier,
            textStyle = textStyle,
            label = label as (@Composable () -> Unit)?,
            placeholder = placeholder as (@Composable () -> Unit)?,
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions ?: KeyboardActions.Default,
            singleLine = singleLine,
            maxLines = if (defaults and (1 shl 15) != 0) (if (singleLine) 1 else Int.MAX_VALUE) else maxLines,
            minLines = if (defaults and (1 shl 16) != 0) 1 else minLines,
            interactionSource = interactionSource ?: remember { MutableInteractionSource() },
            colors = colors,
        )
    }
}

object p0_2 {
    @JvmField val a = TextFieldDefaults

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(
        textColor: Long, backgroundColor: Long, cursorColor: Long, focusedIndicatorColor: Long, unfocusedIndicatorColor: Long,
        disabledIndicatorColor: Long, errorIndicatorColor: Long, composer: Composer, defaults: Int,
    ): TextFieldColors = composer.callComposable {
        TextFieldDefaults.textFieldColors(
            textColor = Color(textColor.toULong()),
            backgroundColor = Color(backgroundColor.toULong()),
            cursorColor = Color(cursorColor.toULong()),
            focusedIndicatorColor = Color(focusedIndicatorColor.toULong()),
            unfocusedIndicatorColor = Color(unfocusedIndicatorColor.toULong()),
            disabledIndicatorColor = Color(disabledIndicatorColor.toULong()),
            errorIndicatorColor = Color(errorIndicatorColor.toULong()),
        )
    }
}
