package app.adapter

import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.playback.PlayerDelegate
import life.enerjoy.justfit.module.profile.view.DateTitleView
import life.enerjoy.parrot.ui.ParrotTextView

/** Rebinds the holder's row with [payload] (ViewTypeAdapter's chart row after a date change). */
fun PlayerDelegate.notifyItemChanged(holder: RecyclerView.ViewHolder, payload: Any?) {
    requireAttached().notifyItemChanged(holder.bindingAdapterPosition, payload)
}

/** DateTitleView's date-change callback, set as ViewTypeAdapter's rows set it. */
fun DateTitleView.setOnDateChange(listener: (Int) -> Unit) {
    onDateChange = listener
}

/** A click listener that drops a second click within 500 ms of the last one, so a double tap runs it once. */
fun View.onDuplicateClick(listener: View.OnClickListener) {
    var lastClick = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= 500L) {
            lastClick = now
            listener.onClick(view)
        }
    }
}

/**
 * A row's Parrot text (ViewTypeAdapter's workout record: the name under its parrot key), ParrotTextView.setTextWithKey in its
 * compiled short form; the layout's view is a ParrotTextView, and [onText] gets each text shown.
 */
fun TextView.i(text: String, parrotKey: String?, onText: (String) -> Unit) =
    (this as ParrotTextView).setTextWithKey(text, parrotKey) { it.also(onText) }
