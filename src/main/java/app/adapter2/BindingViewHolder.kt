package app.adapter2

import H4.j0_2

import android.view.View

/**
 * Holder built directly from an already inflated row view.
 */
class BindingViewHolder(val view: View) : j0_2(view)
