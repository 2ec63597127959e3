/*
 * Casts each received value to PageOperation and passes it to the controller's applyOperation;
 * every index takes this same path.
 */
package app.lambdas2

import app.fragment.PageFragmentController
import app.fragment.PageOperation

class EventForwarder(val controller: PageFragmentController, val index: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> controller.applyOperation(value as PageOperation)
            else -> controller.applyOperation(value as PageOperation)
        }
    }
}
