// Stands in for Compose ui's internal text input service of a view (app.ui.lambda.ViewProviderLambda kind 15 opens a
// BaseInputConnection on its view).
package app.text

import android.view.View

class TextInputHost(val view: View)
