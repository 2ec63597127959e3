// Stand-in for runtime-saveable's internal SaveableHolder (rememberSaveable's value provider): its saver, registry and
// current value; as the saver's scope it asks the registry whether a value can be saved (no registry: it can).
package saveable

import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

class SearchUiState(var saver: Saver<Any?, Any>, var registry: SaveableStateRegistry?, var value: Any?) : SaverScope {
    override fun canBeSaved(value: Any): Boolean = registry?.canBeSaved(value) ?: true
}
