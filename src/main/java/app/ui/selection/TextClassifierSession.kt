/*
 * Holds the text classification state for one widget: the platform classifier, the latest
 * SelectionResult in a Compose state, and a coroutine Mutex guarding reads and writes of that
 * state. classifyText checks and updates the state, and toLocaleList turns the configured locales
 * into the platform LocaleList passed with classification requests.
 */
package app.ui.selection

import android.content.Context
import android.os.LocaleList
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import androidx.compose.runtime.mutableStateOf
import app.text.intl.LocaleSource
import app.text.intl.javaLocale
import app.text.intl.locales
import app.dispatch2.TextColor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.sync.Mutex

class TextClassifierSession(
    val coroutineContext: CoroutineContext,
    val context: Context,
    val widgetType: WidgetType,
    val localeList: androidx.compose.ui.text.intl.LocaleList?,
) {

    var classifier: TextClassifier? = null

    val mutex = Mutex()

    val state = mutableStateOf<SelectionResult?>(null)

    val lock = Any()

    suspend fun classifyText(text: CharSequence, range: Long, classifier: TextClassifier) {
        mutex.lock(null)
        try {
            val state = state.value
            // Skips the classifier when the stored result already has an equal range and equal
            // text; returning inside try still runs finally, so the mutex is unlocked.
            if (state != null && TextColor.equalsRange(range, state.range) && text == state.text) return
        } finally {
            mutex.unlock(null)
        }
        // The mutex is not held across the classifier call; it guards only the check above and the
        // write below.
        val result = classifier.classifyText(
            TextClassification.Request.Builder(
                text,
                TextColor.start(range),
                TextColor.end(range)
            )
                .setDefaultLocales(toLocaleList())
                .build()
        )
        mutex.lock(null)
        try {
            state.value = SelectionResult(text, range, result)
        } finally {
            mutex.unlock(null)
        }
    }

    fun toLocaleList(): LocaleList {
        if (localeList != null) {
            val locales = localeList.locales.map { it.javaLocale }.toTypedArray()
            return LocaleList(*locales)
        }
        // Without an explicit list, only the first locale of the provider's current list is used;
        // for example, French then English yields a list holding just French.
        return LocaleList(LocaleSource.provider.current().locales[0].javaLocale)
    }

}
