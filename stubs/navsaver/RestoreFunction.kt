// Library internal: navigation-compose's NavControllerSaver restore half (a new controller that restores the saved
// Bundle), as app.core.AppUtils.rememberCompositionHolder builds it (kind 4; the only kind the code makes).
package navsaver

import android.content.Context
import android.os.Bundle
import navfactory.createNavController

class RestoreFunction(val context: Context, val kind: Int) : (Any) -> Any? {
    override fun invoke(saved: Any): Any? = createNavController(context).apply { restoreState(saved as Bundle) }
}
