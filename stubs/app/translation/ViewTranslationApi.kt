// Stands in for Compose ui's internal view-translation helper (API 31): the translated text value of a virtual view's
// ViewTranslationResponse.
package app.translation

import android.view.translation.TranslationResponseValue
import android.view.translation.ViewTranslationRequest
import android.view.translation.ViewTranslationResponse

object ViewTranslationApi {
    fun getTextValue(response: ViewTranslationResponse): TranslationResponseValue? =
        response.getValue(ViewTranslationRequest.ID_TEXT)
}
