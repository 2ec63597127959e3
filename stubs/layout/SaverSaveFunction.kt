// Library internal: navigation-compose's NavControllerSaver save half (the controller's saveState()), as
// app.core.AppUtils.rememberCompositionHolder builds it (kind 9; the only kind the code makes).
package layout

import androidx.compose.runtime.saveable.SaverScope
import androidx.navigation.NavController

class SaverSaveFunction(val kind: Int) : (SaverScope, Any?) -> Any? {
    override fun invoke(scope: SaverScope, value: Any?): Any? = (value as NavController).saveState()
}
