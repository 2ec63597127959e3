// Stands in for Compose ui's internal input method manager of a view (app.ui.lambda.ViewProviderLambda kind 14 gets
// the InputMethodManager from its view's context).
package app.ime

import android.view.View

class ImeController(val view: View)
