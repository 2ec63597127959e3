// Stands in for Compose ui's Android text input service (internal) as app.db.query.DispatchFunction kind 11 reads it: the view
// that its base input connection is made for.
package app.ui.text

import android.view.View

class TextInputHolder(@JvmField val view: View)
