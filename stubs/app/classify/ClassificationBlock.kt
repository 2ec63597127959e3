// Stands in for Compose foundation's internal classification block (WorkoutSuspendLambda kind 2, under a 200 ms
// timeout): hands the loaded classifier (or null) to the caller's block.
package app.classify

import android.view.textclassifier.TextClassifier
import kotlinx.coroutines.CoroutineScope

class ClassificationBlock(val classifier: TextClassifier?, val block: Any?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = (block as suspend (TextClassifier?) -> Any?).invoke(classifier)
}
