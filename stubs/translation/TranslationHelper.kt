// Stand-in for Compose UI's view-translation callback: each response in the array is kept under its virtual view id.
package translation

import android.util.LongSparseArray
import locale.TranslationSet

object TranslationHelper {
    @JvmStatic
    fun applyTranslations(set: TranslationSet, responses: LongSparseArray<*>) {
        for (i in 0 until responses.size()) set.translated[responses.keyAt(i)] = responses.valueAt(i)
    }
}
