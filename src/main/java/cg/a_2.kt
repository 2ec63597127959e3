package cg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import app.dialog.BaseDialogFragment
import ui.createComposeView

/** hh.ComposeLambda kind 9's sheet factory (nothing else names it). */
object a_2 {
    /** A message sheet over [config]'s title and message; [cancelable] as DialogFragment.isCancelable. */
    @JvmStatic
    fun g(config: ag.j_2, cancelable: Boolean): BaseDialogFragment = MessageSheetDialog().apply {
        arguments = bundleOf("title" to config.title, "message" to config.message)
        isCancelable = cancelable
    }
}

/** A dialog with a title, a message and an OK button that closes it. */
class MessageSheetDialog : BaseDialogFragment() {
    override fun getName2(): String = "MessageSheet"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createComposeView(requireContext()) {
            Column(Modifier.padding(24.dp)) {
                Text(requireArguments().getString("title").orEmpty())
                Text(requireArguments().getString("message").orEmpty(), Modifier.padding(top = 8.dp))
                TextButton(onClick = { dismiss() }) { Text(getString(android.R.string.ok)) }
            }
        }
}
