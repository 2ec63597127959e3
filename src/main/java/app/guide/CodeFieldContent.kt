package app.guide

import account.login.LoginViewModel
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillTree
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/**
 * The code step's hidden input over the four code boxes (PlanLayoutLambda kind 0), as AuthScreens' VerificationCodeInput
 * draws its field: a BasicTextField [gap] dp in from the start, in the (transparent) [textStyle], holding the code that the
 * boxes draw ([codeState]); typed or autofilled (the SMS code of [autofillNode], registered in [autofillTree]) into
 * [viewModel]. [focusedState] follows the field's focus; an edit clears the boxes' error flag ([errorState]).
 */
@OptIn(ExperimentalComposeUiApi::class)
@Suppress("UNCHECKED_CAST")
fun CodeFieldContent(
    gap: Float, focusRequester: FocusRequester, codeState: MutableState<*>, viewModel: LoginViewModel,
    autofillNode: AutofillNode, autofillTree: AutofillTree, textStyle: TextStyle, focusedState: MutableState<*>,
    errorState: MutableState<*>,
): @Composable () -> Unit = {
    val autofill = LocalAutofill.current
    autofillTree += autofillNode
    BasicTextField(
        value = codeState.value as String,
        onValueChange = {
            viewModel.setCode(it)
            (codeState as MutableState<Any?>).value = viewModel.code.value
            (errorState as MutableState<Any?>).value = false
        },
        modifier = Modifier
            .fillMaxSize()
            .padding(start = gap.dp)
            .focusRequester(focusRequester)
            .onGloballyPositioned { autofillNode.boundingBox = it.boundsInWindow() }
            .onFocusChanged { state ->
                (focusedState as MutableState<Any?>).value = state.isFocused
                if (state.isFocused) autofill?.requestAutofillForNode(autofillNode) else autofill?.cancelAutofillForNode(autofillNode)
            },
        textStyle = textStyle,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        singleLine = true,
    )
}
