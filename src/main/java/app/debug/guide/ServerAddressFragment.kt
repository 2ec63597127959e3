/*
 * Shows a dialog in which a tracking server IPv4 address is edited, checked and stored through
 * EventTracker. onCreateView hosts ServerAddressContent in a Compose view and passes it two
 * callbacks: one dismisses the fragment and one stores the address. The composable seeds its text
 * from EventTracker.getSavedServerIp and keeps an error message that every edit clears. On Save it
 * either shows that message or calls the store callback and then dismisses. The field's
 * FocusRequester is attached during composition and asked for focus afterwards from a
 * LaunchedEffect.
 */
package app.debug.guide

import ui.createComposeView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.dialog.BaseDialogFragment

import life.enerjoy.justfit.app.track.EventTracker

import theme.AppTypography

import ui.touchableOpacity

class ServerAddressFragment : BaseDialogFragment() {

    override fun getName2() = "DETIPD"

    override fun getTheme() = 2132017480

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        createComposeView(requireContext()) {
            // Only an address that passed the format check in the Save handler reaches
            // setServerIp.
            ServerAddressContent(
                onDismiss = { dismiss() },
                onSaved = { EventTracker.setServerIp(it) }
            )
        }

    @Composable
    fun ServerAddressContent(onDismiss: () -> Unit, onSaved: (String) -> Unit) {
        Box(
            modifier = q0.g_2.k(Modifier.fillMaxSize()),
            contentAlignment = Alignment.Center
        ) {
            // The card fills the width up to 300dp. Shadow and background share the same 14dp
            // shape, so the shadow follows the rounded corners.
            Box(
                modifier =
                Modifier
                    .widthIn(max = 300.dp)
                    .fillMaxWidth()
                    .shadow(
                        elevation = 24.dp,
                        shape = RoundedCornerShape(size = 14.dp)
                    )
                    .background(Color.White, RoundedCornerShape(size = 14.dp))
            ) {
                // remember keeps the typed text across recompositions. getSavedServerIp is read
                // only on the first composition, so the field starts with the stored address.
                val ipInput = remember { mutableStateOf(EventTracker.getSavedServerIp()) }
                // An empty string means no error; the message row below is composed only when this
                // is non-empty.
                val ipError = remember { mutableStateOf("") }
                // Must be attached to the TextField through its modifier before requestFocus is
                // called at the end of this block.
                val focusRequester = remember { FocusRequester() }

                Column(
                    modifier = Modifier.padding(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "Tracking Server",
                        color = Color.Black,
                        fontSize = 17.sp,
                        style = AppTypography.primaryStyle
                    )

                    Spacer(modifier = Modifier.height(4.dp))

                    Text(
                        text = "Enter server IP address",
                        color = Color(138, 143, 151),
                        fontSize = 13.sp,
                        style = AppTypography.secondaryStyle
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    // The Number keyboard only hints at which keys to show. Typed or pasted text
                    // is not filtered, so the Save handler's check is what enforces the format.
                    TextField(
                        value = ipInput.value,
                        onValueChange = {
                            ipInput.value = it
                            ipError.value = ""
                        },
                        modifier =
                        Modifier
                            .fillMaxWidth()
                            .focusRequester(focusRequester),
                        textStyle =
                        AppTypography.primaryStyle
                            .copy(
                                color = Color.Black,
                                fontSize = 15.sp
                            ),
                        placeholder = {
                            Text(
                                text = "",
                                color = Color(0xFF8A8F97),
                                fontSize = 15.sp
                            )
                        },
                        keyboardOptions =
                        KeyboardOptions(
                            keyboardType = KeyboardType.Number
                        ),
                        singleLine = true,
                        shape = RoundedCornerShape(size = 10.dp),
                        colors =
                        TextFieldDefaults.colors(
                            focusedContainerColor = Color(0xFFF5F5F5),
                            unfocusedContainerColor = Color(0xFFF5F5F5),
                            cursorColor = Color(251, 124, 47),
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent
                        )
                    )

                    // The 6dp gap sits inside the condition, so the layout gains space only while
                    // an error is shown.
                    if (ipError.value.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(6.dp))

                        Text(
                            text = ipError.value,
                            color = Color(255, 93, 78),
                            fontSize = 12.sp,
                            style = AppTypography.secondaryStyle
                        )
                    }

                    Spacer(modifier = Modifier.height(20.dp))

                    Box(
                        modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(44.dp)
                            .touchableOpacity(
                                onClick = {
                                    val ip = ipInput.value.trim()
                                    if (!ip.matches(Regex("^((25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)$"))) {
                                        ipError.value = "Please enter a Valid IP Address, It should be in the format xxx.xxx.xxx.xxx"
                                    } else {
                                        ipError.value = ""
                                        // onSaved runs before onDismiss, so the address is handed
                                        // off before the dialog closes.
                                        onSaved(ip)
                                        onDismiss()
                                    }
                                }
                            )
                            .background(Color(0, 21, 50), RoundedCornerShape(size = 10.dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "Save",
                            color = Color.White,
                            fontSize = 15.sp,
                            style = AppTypography.primaryStyle
                        )
                    }
                }

                // Drawn after the Column in the same Box, so it sits over the card's top-end
                // corner. It closes without calling onSaved, leaving any edit unsaved. The 32dp
                // box gives a larger touch area than the 17dp icon.
                Box(
                    modifier =
                    Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 8.dp, end = 6.dp)
                        .touchableOpacity(onClick = { onDismiss() })
                        .size(32.dp)
                ) {
                    Image(
                        painter = painterResource(2131230944),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.Center).size(17.dp),
                        colorFilter = ColorFilter.tint(Color.Black.copy(alpha = 0.25f))
                    )
                }

                // Focus the address field as soon as the dialog is shown
                LaunchedEffect(Unit) {
                    // With the constant key Unit, this runs once when the card enters composition,
                    // not again on recomposition.
                    focusRequester.requestFocus()
                }
            }
        }
    }
}
