// Library names: runtime-saveable's rememberSaveableStateHolder in compiled form (SaveableStates.rememberHolder(composer)).
package saveable

import M0.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveableStateHolder

object SaveableStates {
    @JvmStatic fun rememberHolder(composer: Composer): SaveableStateHolder = composer.callComposable { rememberSaveableStateHolder() }
}
