// Stands in for Compose foundation's internal text-classifier holder (merged into WorkoutSuspendLambda kind 2): one
// classifier per context, loaded under the mutex and reused until it is destroyed.
package app.text

import android.content.Context
import android.view.textclassifier.TextClassifier
import kotlinx.coroutines.sync.Mutex

class TextClassifierCache(val context: Context) {
    val mutex = Mutex()
    var classifier: TextClassifier? = null
}
