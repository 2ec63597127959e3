/*
 * Hosts a Compose screen inside a view-binding fragment: the binding is built from the inflated
 * view, and once the view exists its ComposeView is given a column composable as content. The
 * composition is disposed together with the fragment's view tree lifecycle.
 */
package life.enerjoy.justfit.module.mock

import Z0.c_2
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.viewbinding.ViewBinding
import app.fragment.BindingFragment
import databinding.EntrySource
import layout.g_2

class MockFragment : BindingFragment<EntrySource>(2131558483) {

    /**
     * Builds a column that starts 40dp below its top edge, spaces its children 20dp apart and
     * aligns them horizontally by c_2.k0.
     */
    @Composable
    fun renderContent(modifier: Modifier = Modifier) {
        Column(
            modifier = g_2.o(d_2.c).padding(
                top = 40.dp
            ),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = c_2.k0
        ) {

        }
    }

    /**
     * Fixed label "Mock" returned for the base fragment's name hook.
     */
    override fun getName2(): String {
        return "Mock"
    }

    override fun createBinding(view: View): EntrySource {
        return EntrySource.bind(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // binding is read only after super.onViewCreated has run, and
        // DisposeOnViewTreeLifecycleDestroyed ties the composition to the view's lifecycle, so it
        // is torn down when the fragment's view is destroyed rather than when the window detaches.
        binding!!.composeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                renderContent()
            }
        }
    }
}
