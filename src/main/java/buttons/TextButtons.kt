package buttons

import M0.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import widget.PrimaryButton

/** The NPS sheet's main button in compiled form (modifier, label, onClick, composer, changed): widget.PrimaryButton. */
object TextButtons {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun primaryButton(modifier: Modifier, label: String, onClick: Function0<*>, composer: Composer, changed: Int) {
        composer.callComposable { PrimaryButton(modifier = modifier, text = label, onClick = { onClick.invoke() }) }
    }
}
