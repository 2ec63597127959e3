package pagecallbacks

import app.fragment.PageFragmentController
import app.fragment.PageOperation

/** Hands each page operation that the player's view model posts (planLiveData) to its page controller. */
class PageControllerCallback(val controller: PageFragmentController, val kind: Int) : (Any?) -> Any? {
    override fun invoke(operation: Any?): Any? {
        controller.applyOperation(operation as PageOperation)
        return Unit
    }
}
