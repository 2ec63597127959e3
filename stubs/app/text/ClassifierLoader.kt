// Stands in for Compose foundation's internal classifier-loading block (WorkoutSuspendLambda kind 2, under a 300 ms
// timeout): takes the system's text classifier and keeps it in the cache.
package app.text

import android.view.textclassifier.TextClassificationManager
import android.view.textclassifier.TextClassifier
import kotlinx.coroutines.CoroutineScope

class ClassifierLoader(val cache: TextClassifierCache, val kind: Int) : suspend (CoroutineScope) -> TextClassifier? {
    override suspend fun invoke(scope: CoroutineScope): TextClassifier? {
        val manager = cache.context.getSystemService(TextClassificationManager::class.java)
        val classifier = manager?.textClassifier
        cache.classifier = classifier
        return classifier
    }
}
