package app.guide

import M0.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** EmailSuggestionHint in the compiled form ComposeLambda kinds 0/1 call: text, apply callback, modifier (null = none), composer, changed. */
@Suppress("UNUSED_PARAMETER")
fun showEmailSuggestion(emailText: String, onApplySuggestion: (String) -> Unit, modifier: Modifier?, composer: Composer, changed: Int) =
    composer.callComposable { EmailSuggestionHint(emailText, onApplySuggestion, modifier ?: Modifier) }
