package app.collections
import androidx.collection.MutableObjectList

/** The held interactions' list under the name UiEffectCoroutine's last kind builds (StepCollector kind 10 reads it). */
typealias ScrollHolder = MutableObjectList<Any?>
