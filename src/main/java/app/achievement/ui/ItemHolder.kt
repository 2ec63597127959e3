package app.achievement.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The holder of the achievements row: its view is the row's ComposeView. */
class ItemHolder(view: View) : RecyclerView.ViewHolder(view)
