// Stand-in: a TextView's helper from a library (app.handler.MultiTypeHandler kind 5; nothing reads it, so which one is
// not told): holds the view.
package T2

import android.widget.TextView

class g_2(@JvmField val view: TextView)
