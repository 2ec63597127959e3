package app.selection

import M0.callComposable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment

/**
 * A dialog that offers [options] to pick one (app.guide.ComposeLambda kind 15 draws its content): a tap hands the option
 * to the pick callback, the close word dismisses. [onSelect] receives the pick when the dialog draws itself.
 */
class SelectionFragment : DialogFragment() {
    @JvmField var options: List<Any?> = emptyList()
    @JvmField var onSelect: (Any?) -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { selectionContent(0, currentComposer, { dismiss() }, { onSelect(it); dismiss() }) }
        }

    /** The dialog's content in compiled form: the options, then the close word. */
    @Suppress("UNUSED_PARAMETER")
    fun selectionContent(changed: Int, composer: Composer, onDismiss: () -> Unit, onSelect: (Any?) -> Unit) =
        composer.callComposable {
            Column(Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(16.dp)).padding(16.dp)) {
                for (option in options) {
                    Text(option.toString(), Modifier.fillMaxWidth().clickable { onSelect(option) }.padding(12.dp), fontSize = 16.sp)
                }
                TextButton(onClick = onDismiss) { Text("Close") }
            }
        }
}
