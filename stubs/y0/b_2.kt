// Stands in for foundation's process-text menu items (y0.b_2.a): one item per activity that handles
// Intent.ACTION_PROCESS_TEXT, each starting it with the selected text (read-only unless editable).
package y0

import android.content.Context
import android.content.Intent
import textmenu.ActionHolder

object b_2 {
    @JvmStatic
    fun a(builder: z0.a_2, context: Context, editable: Boolean, text: String, range: Long) {
        val start = (range shr 32).toInt()
        val end = range.toInt()
        val selected = text.substring(minOf(start, end).coerceIn(0, text.length), maxOf(start, end).coerceIn(0, text.length))
        val query = Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain")
        for (info in context.packageManager.queryIntentActivities(query, 0)) {
            val label = info.loadLabel(context.packageManager).toString()
            val intent = Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain")
                .setClassName(info.activityInfo.packageName, info.activityInfo.name)
                .putExtra(Intent.EXTRA_PROCESS_TEXT, selected)
                .putExtra(Intent.EXTRA_PROCESS_TEXT_READONLY, !editable)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            builder.a.a(ActionHolder(info, label, 0, { _: Any? -> context.startActivity(intent) }))
        }
    }
}
