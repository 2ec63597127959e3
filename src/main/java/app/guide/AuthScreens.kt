/*
 * Builds the Compose screens of an e-mail sign-in flow: an address step that turns into a
 * four-digit code step, a consent dialog, a full-screen loading overlay and a password-reset form.
 * LoginScreen stacks LoginLoadingOverlay over LoginContent. LoginContent reads the address, code,
 * send and verify states from a LoginViewModel, and on its code step it hosts
 * VerificationCodeInput, which writes the code back through setCode and reports its error flag
 * upward. The primary button and both social buttons check the agreement flag first; without it
 * they record the attempted method and open ConsentDialog, whose agree action replays that method.
 */
package app.guide

import android.graphics.drawable.InsetDrawable
import android.view.Gravity
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.auth.form.EmailType
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import app.dispatch6.DeviceConfig
import email.EmailSuggestion
import email.EmailValidator
import email.LoginMethod
import email.RightType
import kotlinx.coroutines.delay
import account.login.LoginViewModel
import state.ResetFailed
import state.ResetLoading
import state.SendCodeFailed
import state.SendCodeLoading
import state.VerifyFailed
import state.VerifyLoading
import style.LoginStyle
import app.style.AppTextStyles
import ui.agreement.AgreementRow
import widget.PrimaryButton
import ui.form.FormTextField
import ui.login.SwitchLoginLink
import util.noRippleClickable
import util.singleClickable
import ui.res.localizedString
import ui.social.SocialLoginRow
import ui.toast.ToastHost
import ui.toast.rememberToastState
import ui.topbar.LoginTopBar

/**
 * Shows a tappable hint line for a typed address whose domain has a known correction, and draws
 * nothing when no correction applies. The suggestion is recomputed only when emailText changes.
 * Only a tap inside the underlined corrected address calls onApplySuggestion.
 */
@Composable
fun EmailSuggestionHint(
    emailText: String,
    onApplySuggestion: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val suggestion = remember(emailText) {
        val normalized = EmailValidator.normalizeEmail(emailText)
        if (!EmailValidator.isValidEmail(normalized)) return@remember null
        val atIndex = normalized.indexOf('@')
        // Rejects an address with nothing before the '@' or nothing after it. indexOf finds the
        // first '@', so if there are several, everything after the first one becomes the domain.
        if (atIndex <= 0 || atIndex == normalized.lastIndex) return@remember null
        val localPart = normalized.substring(0, atIndex)
        val domain = normalized.substring(atIndex + 1)
        if (localPart.isEmpty() || domain.isEmpty()) return@remember null
        // A direct lookup wins. The suffix table is tried only when the domain has no entry or
        // maps to itself.
        var correctedDomain = EmailValidator.DOMAIN_CORRECTIONS[domain] ?: domain
        if (correctedDomain == domain) {
            // No direct domain match: fix a mistyped ending instead
            val suffixFix = EmailValidator.TLD_CORRECTIONS.firstOrNull { correctedDomain.endsWith(it.first) }
            if (suffixFix != null) {
                // Only the matched ending is swapped. With a pair (x, y), the domain "mailx"
                // becomes "maily", and everything before the ending is kept.
                correctedDomain = correctedDomain.removeSuffix(suffixFix.first) + suffixFix.second
            }
        }
        val suggestedEmail = "$localPart@$correctedDomain"
        // An address that is already correct gives null, which hides the hint.
        if (suggestedEmail != normalized) EmailSuggestion(normalized, suggestedEmail) else null
    } ?: return

    // The template may or may not hold a %s placeholder for the corrected address; both cases are
    // handled below.
    val template = localizedString(2131952672)
    val suggested = suggestion.corrected
    val annotatedText = remember(template, suggested) {
        var text = template
        // With a placeholder, the address replaces the first %s, and start keeps that index, which
        // is where the address begins after the replacement. Without a placeholder, the address is
        // appended after a space.
        var start = template.indexOf("%s")
        if (start >= 0) {
            text = text.replaceFirst("%s", suggested)
        } else {
            text = "$text $suggested"
        }
        // When the address was appended, its position is searched for. indexOf returns the first
        // occurrence, and 0 is used only if nothing is found.
        if (start < 0) {
            start = text.indexOf(suggested)
            if (start < 0) {
                start = 0
            }
        }
        // end is clamped so addStyle never gets a range past the text. Example: start 10 with a
        // 12-character address in 20 characters of text gives end 20.
        var end = suggested.length + start
        if (end > text.length) {
            end = text.length
        }
        buildAnnotatedString {
            append(text)
            // The tag must match the one looked up in onClick. An empty range adds no span,
            // leaving plain text that does nothing when tapped.
            if (start >= 0 && end > start) {
                addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
                addStringAnnotation("email_suggestion", suggested, start, end)
            }
        }
    }
    val hintStyle = AppTextStyles.hint.copy(
        color = Color(0xFF6C7281),
        fontSize = 13.sp,
    )
    // onClick fires for a tap anywhere on the text, so the annotation lookup at the tapped offset
    // limits the action to the underlined span.
    ClickableText(
        text = annotatedText,
        modifier = modifier,
        style = hintStyle,
        onClick = { offset ->
            annotatedText.getStringAnnotations("email_suggestion", offset, offset).firstOrNull()?.let {
                // The remembered corrected address is passed instead of the annotation's item;
                // both hold the same string.
                onApplySuggestion(suggested)
            }
        },
    )
}

/**
 * Draws one step of the e-mail flow: the address field, or the code input when isCodeStep is true,
 * then the agreement row, the primary button, the switch link and the social row. Local state
 * holds the agreement flag, the method waiting for consent, the field's error text and whether the
 * consent dialog is open. The view model supplies the address, code, send, verify, toast and error
 * states.
 */
@Composable
fun LoginContent(
    modifier: Modifier,
    viewModel: LoginViewModel,
    isSignUp: Boolean,
    showRightAction: Boolean,
    rightType: RightType,
    onContinue: () -> Unit,
    onSwitchLogin: () -> Unit,
    onLoginEvent: (String) -> Unit,
    onSecondarySocialLogin: () -> Unit,
    onPrimarySocialLogin: () -> Unit,
    onBack: () -> Unit,
    onRightClick: () -> Unit,
    isCodeStep: Boolean,
    resendSeconds: Int,
    onResendClick: () -> Unit,
) {
    val focusManager = LocalFocusManager.current
    var showConsentDialog by remember { mutableStateOf(false) }
    // While the consent dialog is open, back closes only the dialog; otherwise it goes to onBack.
    BackHandler {
        if (showConsentDialog) {
            showConsentDialog = false
        } else {
            onBack()
        }
    }
    // Tapping an empty area clears focus, so a focused field loses it.
    Box(
        modifier
            .fillMaxSize()
            .background(Color.White, RectangleShape)
            .noRippleClickable { focusManager.clearFocus() }
    ) {
        val toastState = rememberToastState()
        // Held with plain remember and not saved, so agreement goes back to false when this
        // composable leaves composition and returns.
        var agreed by remember { mutableStateOf(false) }
        // Records which action was tried without consent so ConsentDialog's onAgree can replay it.
        // Email stands for the primary action of the current step.
        var pendingMethod by remember { mutableStateOf(LoginMethod.Email) }
        val invalidEmailText = localizedString(2131953043)
        // An empty string means no error. A non-empty value is shown as errorText and removes the
        // suggestion hint.
        var emailError by remember { mutableStateOf("") }
        Column(modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            val toastMessage by viewModel.toastMessage.collectAsStateWithLifecycle()
            val errorMessage by viewModel.errorMessage.observeAsState()
            val sendCodeState by viewModel.sendCodeState.collectAsStateWithLifecycle()
            val verifyState by viewModel.verifyState.collectAsStateWithLifecycle()
            val email by viewModel.email.collectAsState()
            val code by viewModel.code.collectAsState()
            // Both values are keyed on isCodeStep, so switching steps resets them. On entering the
            // code step, lastCodeLength starts at the current length, so a code that is already
            // four long is not auto-submitted until it changes.
            var lastCodeLength by remember(isCodeStep) { mutableStateOf(if (isCodeStep) code.length else 0) }
            // Limits the auto-submit to once per visit to the code step.
            var codeSubmitted by remember(isCodeStep) { mutableStateOf(false) }
            val sendFailedText = localizedString(2131952221)
            var codeError by remember { mutableStateOf(false) }

            // A failed send becomes the field's error text; other send states leave emailError as
            // it is.
            LaunchedEffect(sendCodeState) {
                if (sendCodeState is SendCodeFailed) {
                    emailError = sendFailedText
                }
            }

            // Submits the code automatically once all digits are entered
            LaunchedEffect(code) {
                // Submits only on the change that brings the code to exactly four characters, and
                // not while verification runs. Example: lengths going 3→4 submit; deleting to 2
                // and typing back to 4 does not, because codeSubmitted stays true. Without
                // agreement it records Email as pending and does not submit.
                if (isCodeStep && code.length == 4 && code.length != lastCodeLength && !codeSubmitted &&
                    verifyState !is VerifyLoading
                ) {
                    if (agreed) {
                        codeSubmitted = true
                        onContinue()
                    } else {
                        pendingMethod = LoginMethod.Email
                    }
                }
                // Updated on every code change so the length test above compares against the
                // previous value.
                lastCodeLength = code.length
            }

            LoginTopBar(rightType, showRightAction, onBack, onRightClick)

            // When d_2.S() returns true, the larger value of each pair is used: 26 dp instead of
            // 18 dp padding, 30 sp instead of 28 sp line height, and 26 sp instead of 24 sp text.
            val titleTopPadding = if (com.bumptech.glide.d_2.S()) 26.dp else 18.dp
            val title = if (isCodeStep) {
                localizedString(2131952671)
            } else {
                localizedString(if (isSignUp) 2131953047 else 2131953056)
            }
            Text(
                text = title,
                modifier = Modifier.padding(start = 28.dp, top = titleTopPadding, end = 28.dp),
                color = Color.Black,
                textAlign = TextAlign.Center,
                lineHeight = (if (com.bumptech.glide.d_2.S()) 30 else 28).sp,
                style = AppTextStyles.body.copy(
                    fontSize = if (com.bumptech.glide.d_2.S()) {
                        26.sp
                    } else {
                        24.sp
                    }
                ),
            )

            // On the address step the suggestion hint is supporting content only while there is no
            // error text.
            if (!isCodeStep) {
                val fieldTopPadding = if (com.bumptech.glide.d_2.S()) 26.dp else 18.dp
                FormTextField(
                    modifier = Modifier.padding(start = 20.dp, top = fieldTopPadding, end = 20.dp),
                    label = localizedString(2131952478),
                    value = email,
                    inputType = EmailType.Email,
                    errorText = emailError,
                    supportingContent = if (emailError.isEmpty()) {
                        {
                            // Applying a suggestion writes the corrected address into the view
                            // model and clears any error.
                            EmailSuggestionHint(
                                emailText = email,
                                onApplySuggestion = {
                                    viewModel.setEmail(it)
                                    emailError = ""
                                },
                            )
                        }
                    } else {
                        null
                    },
                    autoFocus = true,
                    onValueChange = {
                        viewModel.setEmail(it)
                        if (emailError.isNotEmpty()) {
                            // Editing clears a shown error so it does not stay up for the changed
                            // address.
                            emailError = ""
                        }
                    },
                )
            } else {
                val codeTopPadding = if (com.bumptech.glide.d_2.S()) 26.dp else 18.dp
                // The code step hands input, countdown and resend to VerificationCodeInput. Its
                // error flag lands in codeError, which disables the primary button.
                VerificationCodeInput(
                    viewModel = viewModel,
                    resendSeconds = resendSeconds,
                    onResendClick = onResendClick,
                    onCodeErrorChange = { codeError = it },
                    codeTopPadding = codeTopPadding,
                )
            }

            // Each new non-null message is shown. The effect restarts only when the value changes,
            // so the same message arriving twice in a row is not shown again.
            LaunchedEffect(toastMessage) {
                toastMessage?.let { toastState.show(it) }
            }
            // errorMessage comes from LiveData; only String values are shown.
            LaunchedEffect(errorMessage) {
                (errorMessage as? String)?.let { toastState.show(it) }
            }

            // This weight and the one at the bottom split the free height 86:208 around the
            // controls. Example: 294 dp free gives 86 dp above the agreement row and 208 dp below
            // the last link.
            Spacer(Modifier.weight(86f))

            AgreementRow(
                modifier = Modifier.padding(bottom = if (com.bumptech.glide.d_2.S()) 18.dp else 12.dp),
                isSignUp = isSignUp,
                checked = agreed,
                onToggle = { agreed = !agreed },
            )

            // The spinner follows the current step's request: verification on the code step, code
            // sending on the address step.
            val isButtonLoading = if (isCodeStep) {
                verifyState is VerifyLoading
            } else {
                sendCodeState is SendCodeLoading
            }
            // On the code step the button needs exactly four characters and no reported error. On
            // the address step any non-empty normalized address enables it, and full validation
            // waits for the click.
            val isButtonEnabled = if (isCodeStep) {
                code.length == 4 && !codeError
            } else {
                EmailValidator.normalizeEmail(email).isNotEmpty()
            }
            PrimaryButton(
                modifier = Modifier.padding(horizontal = 20.dp),
                text = localizedString(if (isSignUp) 2131952662 else 2131953049),
                onClick = {
                    if (!agreed) {
                        // Without agreement the click only opens the consent dialog. Its onAgree
                        // repeats the step logic of the branches below.
                        pendingMethod = LoginMethod.Email
                        showConsentDialog = true
                    } else if (isCodeStep) {
                        onContinue()
                    } else {
                        // An invalid address shows the error text instead of sending, and the
                        // normalized form is what gets sent.
                        val normalized = EmailValidator.normalizeEmail(email)
                        if (!EmailValidator.isValidEmail(normalized)) {
                            emailError = invalidEmailText
                        } else {
                            viewModel.sendCode(normalized)
                        }
                    }
                },
                isLoading = isButtonLoading,
                enabled = isButtonEnabled,
            )

            SwitchLoginLink(
                modifier = Modifier.padding(top = if (com.bumptech.glide.d_2.S()) 18.dp else 12.dp),
                onClick = onSwitchLogin,
                isSignUp = isSignUp,
            )

            // The sign-in page's (isSignUp is true there, LambdaDispatcher 0) forgot-password link on its e-mail step:
            // onLoginEvent (SignInEventHandler 4) opens the reset page.
            if (isSignUp && !isCodeStep) {
                // Passes the address as typed, not normalized, to onLoginEvent.
                Text(
                    text = localizedString(life.enerjoy.justfit.R.string.auth_screens_forgot_password),
                    modifier = Modifier.padding(top = 12.dp).noRippleClickable { onLoginEvent(email) },
                    color = Color(0xFF6C7281),
                    style = AppTextStyles.body.copy(fontSize = 14.sp, textDecoration = TextDecoration.Underline),
                )
            }

            Spacer(Modifier.weight(208f))
        }

        // Placed in the outer Box, outside the Column, and aligned to its bottom, so it overlays
        // the lower spacer. Its bottom padding is 32 dp when DeviceConfig.hasNavigationBar is
        // true, else 11 dp.
        SocialLoginRow(
            modifier = Modifier
                .padding(bottom = if (DeviceConfig.hasNavigationBar) 32.dp else 11.dp)
                .align(Alignment.BottomCenter),
            isSignUp = isSignUp,
            onPrimaryClick = {
                if (agreed) {
                    onPrimarySocialLogin()
                } else {
                    // Each social button records its own method so agreeing in the dialog starts
                    // that same login.
                    pendingMethod = LoginMethod.PrimarySocial
                    showConsentDialog = true
                }
            },
            onSecondaryClick = {
                if (agreed) {
                    onSecondarySocialLogin()
                } else {
                    pendingMethod = LoginMethod.SecondarySocial
                    showConsentDialog = true
                }
            },
        )

        // Drawn after the column and the social row, so toasts appear above them.
        ToastHost(Modifier, toastState) {
            toastState.currentMessage?.let { Text(it) }
        }

        // Drawn last, so the dialog covers the whole screen, including the social row and toasts.
        if (showConsentDialog) {
            ConsentDialog(
                onAgree = {
                    agreed = true
                    showConsentDialog = false
                    when (pendingMethod) {
                        LoginMethod.PrimarySocial -> onPrimarySocialLogin()
                        LoginMethod.SecondarySocial -> onSecondarySocialLogin()
                        else -> if (isCodeStep) {
                            onContinue()
                        } else {
                            // The email delegate is declared inside the Column and is not in scope
                            // here, so the current value is read from the flow when the dialog is
                            // agreed to.
                            val normalized = EmailValidator.normalizeEmail(viewModel.email.value)
                            if (!EmailValidator.isValidEmail(normalized)) {
                                emailError = invalidEmailText
                            } else {
                                viewModel.sendCode(normalized)
                            }
                        }
                    }
                },
                onDisagree = { showConsentDialog = false },
            )
        }
    }
}

/**
 * Shows a dimmed full-screen overlay with a looping animation and a caption while isLoading is
 * true, fading in over 200 ms and out over 500 ms. visible lasts longer than isLoading: it becomes
 * true when loading starts and false only when the fade-out finishes, so the overlay keeps
 * blocking taps and back presses until it is fully transparent.
 */
@Composable
fun LoginLoadingOverlay(
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    animationAsset: String = "Lotties/Common/login_loading.json",
) {
    // Starts at isLoading, so an overlay composed during a load shows without waiting for the
    // effect.
    var visible by remember { mutableStateOf(isLoading) }
    LaunchedEffect(isLoading) {
        if (isLoading) {
            visible = true
        }
    }
    val alpha by animateFloatAsState(
        targetValue = if (isLoading) 1f else 0f,
        animationSpec = if (isLoading) {
            // The control points (0.42, 0, 0.58, 1) are the standard ease-in-out curve.
            tween(200, easing = CubicBezierEasing(0.42f, 0f, 0.58f, 1f))
        } else {
            tween(500, easing = LinearEasing)
        },
        label = "login_loading_overlay_alpha",
        finishedListener = {
            if (!isLoading) {
                // The listener runs when an animation reaches its target. The isLoading check
                // means only a finished fade-out hides the overlay, not a finished fade-in.
                visible = false
            }
        },
    )
    // Returning early removes the back handler, the animation and the tap catcher from
    // composition, so nothing is blocked once the overlay is hidden.
    if (!visible) {
        return
    }
    // Swallows back presses while the overlay is shown
    BackHandler(enabled = true) { }
    // The composition loads from the named asset. compositionResult.value is null until loading
    // completes.
    val compositionResult = rememberLottieComposition(LottieCompositionSpec.Asset(animationAsset))
    val animationState = animateLottieCompositionAsState(
        composition = compositionResult.value,
        isPlaying = true,
        iterations = LottieConstants.IterateForever,
    )
    val interactionSource = remember { MutableInteractionSource() }
    // The click handler with no indication consumes taps so the screen below cannot be used. alpha
    // applies to the whole box, so the 0.7 black scrim fades along with the content.
    Box(
        modifier
            .fillMaxSize()
            .alpha(alpha)
            .background(Color.Black.copy(alpha = 0.7f), RectangleShape)
            .clickable(interactionSource = interactionSource, indication = null) { }
    ) {
        Column(
            Modifier
                .align(Alignment.Center)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Progress is passed as a lambda, so frame updates are read at draw time instead of
            // recomposing this function.
            LottieAnimation(
                compositionResult.value,
                { animationState.progress },
                Modifier.size(107.dp, 105.dp),
            )
            // The -8 dp offset moves the caption up toward the animation without changing its
            // measured place in the column.
            Text(
                text = localizedString(2131952676),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 48.dp)
                    .offset(y = (-8).dp),
                textAlign = TextAlign.Center,
                style = AppTextStyles.title.copy(
                    color = Color.White,
                    fontSize = 14.sp,
                ),
            )
        }
    }
}

/**
 * Layers LoginLoadingOverlay over LoginContent in one full-size Box and passes the flow's
 * arguments through to LoginContent.
 */
@Composable
fun LoginScreen(
    modifier: Modifier,
    viewModel: LoginViewModel,
    style: LoginStyle,
    isSignUp: Boolean,
    showRightAction: Boolean,
    rightType: RightType,
    onContinue: () -> Unit,
    onSwitchLogin: () -> Unit,
    onLoginEvent: (String) -> Unit = {},
    onSecondarySocialLogin: () -> Unit,
    onPrimarySocialLogin: () -> Unit,
    onBack: () -> Unit,
    onRightClick: () -> Unit,
    onClose: () -> Unit,
    isCodeStep: Boolean,
    resendSeconds: Int,
    onResendClick: () -> Unit,
    isLoading: Boolean,
) {
    Box(modifier.fillMaxSize()) {
        LoginContent(
            modifier = Modifier.fillMaxSize(),
            viewModel = viewModel,
            isSignUp = isSignUp,
            showRightAction = showRightAction,
            rightType = rightType,
            onContinue = onContinue,
            onSwitchLogin = onSwitchLogin,
            onLoginEvent = onLoginEvent,
            onSecondarySocialLogin = onSecondarySocialLogin,
            onPrimarySocialLogin = onPrimarySocialLogin,
            onBack = onBack,
            onRightClick = onRightClick,
            isCodeStep = isCodeStep,
            resendSeconds = resendSeconds,
            onResendClick = onResendClick,
        )
        LoginLoadingOverlay(isLoading)
    }
}

/**
 * Draws a modal consent prompt over an 80% black scrim, with a title, a body, an agree button and
 * a disagree link. The scrim's empty click handler swallows taps, so nothing beneath reacts and
 * tapping outside does not dismiss. Only the two actions call back, and hiding the dialog is left
 * to the caller.
 */
@Composable
fun ConsentDialog(
    modifier: Modifier = Modifier,
    onAgree: () -> Unit,
    onDisagree: () -> Unit,
) {
    Box(
        modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.8f), RectangleShape)
            .noRippleClickable { }
    ) {
        Column(
            Modifier
                .align(Alignment.Center)
                .padding(horizontal = 20.dp)
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(16.dp)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = localizedString(2131952967),
                modifier = Modifier.padding(start = 40.dp, top = 44.dp, end = 40.dp),
                color = Color.Black,
                textAlign = TextAlign.Center,
                style = AppTextStyles.title.copy(
                    fontSize = 22.sp,
                    lineHeight = 28.sp,
                ),
            )
            Text(
                text = localizedString(2131952666),
                modifier = Modifier.padding(start = 36.dp, top = 12.dp, end = 36.dp),
                color = Color(158, 158, 158),
                textAlign = TextAlign.Center,
                style = AppTextStyles.body.copy(
                    fontSize = 15.sp,
                    lineHeight = 22.sp,
                ),
            )
            // Padding comes before the click modifier, so the margin is not clickable. aspectRatio
            // sets the height from the width: a 300 dp wide button is about 65 dp tall.
            Box(
                Modifier
                    .padding(start = 30.dp, top = 48.dp, end = 30.dp)
                    .singleClickable { onAgree() }
                    .fillMaxWidth()
                    .aspectRatio(4.5833335f)
                    .background(Color(240, 0, 58), RoundedCornerShape(8.dp))
            ) {
                Text(
                    text = localizedString(2131952965),
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    style = AppTextStyles.title.copy(fontSize = 16.sp),
                )
            }
            Box(
                Modifier
                    .padding(top = 23.dp, bottom = 26.dp)
                    .noRippleClickable { onDisagree() }
            ) {
                // The 5 dp padding on the text enlarges the wrapping Box, and with it the tap area
                // of the disagree link.
                Text(
                    text = localizedString(2131952966),
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(5.dp),
                    color = Color.Black.copy(alpha = 0.6f),
                    style = AppTextStyles.title.copy(fontSize = 16.sp),
                )
            }
        }
    }
}

/**
 * Shows a reset form with a back row, a title, the shared address field from the view model and a
 * submit button that passes the address as typed to onSubmit. The field's error is derived from
 * the address: an empty field shows none, and an address that fails validation after normalization
 * shows the invalid text. A ResetFailed state is shown as a toast, and ResetLoading puts the
 * button into its loading state.
 */
@Composable
fun ForgotPasswordScreen(
    modifier: Modifier,
    viewModel: LoginViewModel,
    backClick: View.OnClickListener,
    onSubmit: (String) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    val invalidEmailText = localizedString(2131953043)
    val resetState by viewModel.resetState.collectAsStateWithLifecycle()
    Box(
        modifier
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding()
            .background(Color.White, RectangleShape)
            .noRippleClickable { focusManager.clearFocus() }
    ) {
        val toastState = rememberToastState()
        ToastHost(state = toastState) {
            toastState.currentMessage?.let { Text(it) }
        }
        LaunchedEffect(resetState) {
            // Copied into a local val so the smart cast to ResetFailed works; a delegated property
            // cannot be smart cast.
            val failure = resetState
            if (failure is ResetFailed) {
                toastState.show(failure.message)
            }
        }
        Column(
            modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val email by viewModel.email.collectAsState()
            val emailError by remember {
                // Reads the email state inside derivedStateOf, so the error recomputes whenever
                // the address changes. Example: "ann@" gives the invalid text, while "" gives
                // none.
                derivedStateOf {
                    if (email.isEmpty() || EmailValidator.isValidEmail(EmailValidator.normalizeEmail(email))) {
                        ""
                    } else {
                        invalidEmailText
                    }
                }
            }
            // the toolbar's row: its back mark (the toolbar's icon) at the start, as ToolbarView's margin places it
            AndroidView(
                factory = { context ->
                    View(context).apply {
                        setOnClickListener(backClick)
                        // A plain View takes the back click and draws the icon as its foreground,
                        // inset from the start by a dimension resource and centered vertically.
                        // The full width and 56 dp height make the whole row tappable.
                        foreground = InsetDrawable(context.getDrawable(2131230941), resources.getDimensionPixelSize(2131166039), 0, 0, 0)
                        foregroundGravity = Gravity.START or Gravity.CENTER_VERTICAL
                    }
                },
                modifier = Modifier.fillMaxWidth().height(56.dp),
            )
            Text(
                text = localizedString(2131953020),
                modifier = Modifier.padding(start = 55.dp, top = 26.dp, end = 55.dp),
                color = Color(0xFF2D3139),
                style = AppTextStyles.body.copy(
                    fontSize = 24.sp,
                    textAlign = TextAlign.Center,
                ),
            )
            FormTextField(
                modifier = Modifier.padding(start = 20.dp, top = 26.dp, end = 20.dp),
                label = localizedString(2131952478),
                value = email,
                inputType = EmailType.Email,
                errorText = emailError,
                onValueChange = { viewModel.setEmail(it) },
            )
            Spacer(Modifier.weight(1f))
            // Enabled for any non-empty text; an invalid address shows its error but does not
            // disable submit.
            PrimaryButton(
                modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 30.dp),
                text = localizedString(2131953026),
                onClick = { onSubmit(email) },
                isLoading = resetState is ResetLoading,
                enabled = email.isNotEmpty(),
            )
        }
    }
}

/**
 * Edits the verification code in one text field bound to viewModel.code, offers the field to SMS
 * one-time-code autofill, and below it shows a resend countdown, a resend link, or an error line
 * with a resend span. A local TextFieldValue keeps the cursor while the view model keeps the text,
 * and an effect copies outside changes back with the cursor at the end. Send and verify states
 * drive the countdown and the error flag, which goes to the caller through onCodeErrorChange.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun VerificationCodeInput(
    viewModel: LoginViewModel,
    resendSeconds: Int,
    onResendClick: () -> Unit,
    onCodeErrorChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    horizontalPadding: Dp = 24.dp,
    codeTopPadding: Dp,
    resendTopPadding: Dp = 20.dp,
) {
    val code by viewModel.code.collectAsState()
    val sendCodeState by viewModel.sendCodeState.collectAsStateWithLifecycle()
    val verifyState by viewModel.verifyState.collectAsStateWithLifecycle()
    val focusRequester = remember { FocusRequester() }
    val autofill = LocalAutofill.current
    // Autofilled codes go through setCode, the same path as typing; the field text catches up
    // through the code effect below.
    val autofillNode = remember {
        AutofillNode(
            autofillTypes = listOf(AutofillType.SmsOtpCode),
            onFill = { viewModel.setCode(it) },
        )
    }
    // Registers the node with the autofill tree. Its bounds come from onGloballyPositioned on the
    // field.
    LocalAutofillTree.current += autofillNode
    // Keyed on resendSeconds, so a new value from the caller restarts the countdown.
    // rememberSaveable keeps the remaining count across recreation.
    var remainingSeconds by rememberSaveable(resendSeconds) { mutableIntStateOf(resendSeconds) }
    var codeError by remember { mutableStateOf(false) }
    // Starts with the cursor after the last character; for example, code "12" gives selection
    // 2..2.
    var codeFieldValue by remember {
        mutableStateOf(TextFieldValue(code, TextRange(code.length, code.length)))
    }
    val isSending = sendCodeState is SendCodeLoading

    LaunchedEffect(Unit) {
        // The field is composed in BoxWithConstraints' layout: a page drawn with its code step already open (its view
        // made again, e.g. on back) runs this before the first layout, so the focus waits for that frame.
        withFrameNanos { }
        focusRequester.requestFocus()
    }
    LaunchedEffect(code) {
        // Replaces the field value only when the texts differ, so a change that came from typing
        // keeps its cursor and selection.
        if (codeFieldValue.text != code) {
            codeFieldValue = TextFieldValue(code, TextRange(code.length, code.length))
        }
    }
    // Counts down once per second until resending is allowed
    LaunchedEffect(remainingSeconds) {
        // Each decrement changes the key and restarts the effect, making a chain of one-second
        // steps that stops at 0. Example: 60 reaches 0 after about 60 seconds.
        if (remainingSeconds > 0) {
            delay(1000)
            remainingSeconds -= 1
        }
    }
    LaunchedEffect(sendCodeState) {
        // A failed send ends the countdown so resending is offered at once. A new send clears the
        // error, which resets the text color and the resend row.
        if (sendCodeState is SendCodeFailed) {
            remainingSeconds = 0
        } else if (sendCodeState is SendCodeLoading) {
            codeError = false
        }
    }
    LaunchedEffect(verifyState) {
        // Any verify state other than VerifyFailed clears the error, including a new
        // VerifyLoading.
        codeError = verifyState is VerifyFailed
    }
    LaunchedEffect(codeError) {
        // Forwards the flag so LoginContent can disable its button. This also runs on first
        // composition with false.
        onCodeErrorChange(codeError)
    }

    Column(Modifier.fillMaxWidth()) {
        val codeInteractionSource = remember { MutableInteractionSource() }
        BoxWithConstraints(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = horizontalPadding)
                .padding(top = codeTopPadding)
                .clickable(interactionSource = codeInteractionSource, indication = null) {
                    // Tapping anywhere in the padded box refocuses the field, and onFocusChanged
                    // then requests autofill.
                    focusRequester.requestFocus()
                }
        ) {
            // Both the local value and the view model are updated, so the code effect sees equal
            // texts and leaves the cursor alone. NumberPassword asks for a digit keyboard; the
            // field itself sets no length limit.
            BasicTextField(
                value = codeFieldValue,
                onValueChange = { value ->
                    codeFieldValue = value
                    viewModel.setCode(value.text)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .onGloballyPositioned { autofillNode.boundingBox = it.boundsInWindow() }
                    .onFocusChanged { state ->
                        if (state.isFocused) {
                            // Focus asks the autofill service to fill this node, and losing focus
                            // cancels the request. With no autofill available, autofill is null
                            // and nothing happens.
                            autofill?.requestAutofillForNode(autofillNode)
                        } else {
                            autofill?.cancelAutofillForNode(autofillNode)
                        }
                    },
                textStyle = AppTextStyles.title.copy(
                    color = if (codeError) Color(0xFFF0003A) else Color.Black,
                ),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                singleLine = true,
            )
        }
        Box(
            Modifier
                .fillMaxWidth()
                .padding(start = horizontalPadding, top = resendTopPadding, end = horizontalPadding),
            contentAlignment = Alignment.Center,
        ) {
            // Counting down shows the seconds left. After that, with no error, a plain resend link
            // appears; with an error, an error line appears whose embedded label resends.
            if (remainingSeconds > 0) {
                Text(
                    text = localizedString(2131952669, remainingSeconds),
                    color = Color.Black.copy(alpha = 0.3f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTextStyles.title.copy(fontSize = 14.sp),
                )
            } else if (!codeError) {
                val resendInteractionSource = remember { MutableInteractionSource() }
                Text(
                    text = localizedString(2131952668),
                    modifier = Modifier.clickable(
                        interactionSource = resendInteractionSource,
                        indication = null,
                    ) {
                        // Taps during a send are ignored, so a second request is not started while
                        // one is in flight.
                        if (!isSending) {
                            onResendClick()
                        }
                    },
                    color = Color.Black,
                    style = AppTextStyles.title.copy(
                        fontSize = 14.sp,
                        textDecoration = TextDecoration.Underline,
                    ),
                )
            } else {
                val resendLabel = localizedString(2131952670)
                val errorText = localizedString(2131952667)
                val annotatedText = remember(errorText, resendLabel) {
                    // Underlines the resend label where it appears in the error text. If the label
                    // is absent, start falls back to 0, and the range is used only if the label's
                    // length fits from there. Example: a 20-character text with a 6-character
                    // label at index 14 gives the range 14..20.
                    var start = errorText.indexOf(resendLabel)
                    if (start < 0) {
                        start = 0
                    }
                    buildAnnotatedString {
                        append(errorText)
                        if (start >= 0 && resendLabel.length + start <= errorText.length) {
                            addStyle(
                                SpanStyle(textDecoration = TextDecoration.Underline),
                                start,
                                resendLabel.length + start,
                            )
                            addStringAnnotation("tap_resend", "tap_resend", start, resendLabel.length + start)
                        }
                    }
                }
                val errorStyle = AppTextStyles.body.copy(
                    color = Color(0xFFF0003A),
                    fontSize = 14.sp,
                )
                ClickableText(
                    text = annotatedText,
                    style = errorStyle,
                    onClick = { offset ->
                        annotatedText.getStringAnnotations("tap_resend", offset, offset).firstOrNull()?.let {
                            // Uses the same in-flight guard as the plain resend link.
                            if (!isSending) {
                                onResendClick()
                            }
                        }
                    },
                )
            }
        }
    }
}

/** The compiled accessors of a screen's delegated Boolean state (`var flag by mutableStateOf(..)`): read it, set it. */
object AuthScreens {
    /**
     * Casts the stored value to Boolean; a null or non-Boolean value makes the cast throw.
     */
    @JvmStatic fun getFlagValue(state: androidx.compose.runtime.MutableState<*>): Boolean = state.value as Boolean

    @JvmStatic fun setFlagValue(state: androidx.compose.runtime.MutableState<*>, value: Boolean) {
        // The unchecked cast only widens the type parameter so a Boolean can be assigned. It adds
        // no runtime check, so a state typed for another value still receives a Boolean.
        @Suppress("UNCHECKED_CAST")
        (state as androidx.compose.runtime.MutableState<Any?>).value = value
    }

    /**
     * Same as setFlagValue, for a state already typed MutableState<Any?>.
     */
    @JvmStatic fun setVisibleFlag(state: androidx.compose.runtime.MutableState<Any?>, value: Boolean) = setFlagValue(state, value)
}
