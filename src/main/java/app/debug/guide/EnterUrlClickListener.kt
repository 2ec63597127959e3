package app.debug.guide

import android.content.DialogInterface
import android.widget.EditText
import life.enerjoy.justfit.module.debug.DebugTestFragment
import life.enerjoy.justfit.module.profile.web.ProfileWebActivity

/** The debug page's "Enter URL" dialog's OK (DebugTestActionHandler kind 5): opens the typed address in the app's web page. */
class EnterUrlClickListener(private val editText: EditText, private val fragment: DebugTestFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val url = editText.text.toString().trim()
        if (url.isEmpty()) return
        ProfileWebActivity.start(fragment.requireContext(), url, url)
    }
}
