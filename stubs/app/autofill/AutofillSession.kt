// Stand-in for Compose UI's internal AndroidAutofillManager (semantic autofill) as its callbacks reach it
// (app.autofill.ViewEnteredCallback, AutofillRequestCallback): the host view, the platform AutofillManager under
// handler.target, and the bounds rectangle that each request reuses.
package app.autofill

import android.graphics.Rect
import android.view.View

class AutofillSession(@JvmField val viewId: View, @JvmField val handler: AutofillHandle) {
    @JvmField val bounds = Rect()
}

/** The platform AutofillManager as the session holds it. */
class AutofillHandle(@JvmField val target: Any?)
