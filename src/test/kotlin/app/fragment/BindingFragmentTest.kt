/*
 * Hosts a minimal BindingFragment in a BaseActivity subclass. The test checks that the binding
 * made from the inflated view is usable in onViewCreated. It checks that tracking.find returns a
 * trace whose elapsed times rise through create view, view created and resume, and that first draw
 * is recorded on a pre-draw pass. It also checks that the binding is cleared once the fragment is
 * removed.
 */
package app.fragment

import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import base.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tracking.find

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingFragmentTest {

    class HostActivity : BaseActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // An AppCompat theme is set before super.onCreate, since the plain Application in
            // @Config gives the activity none.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    class TextBinding(val text: TextView) : ViewBinding {
        /**
         * simple_list_item_1's root is a TextView, so that text view is the whole binding.
         */
        override fun getRoot(): View = text
    }

    class TextFragment : BindingFragment<TextBinding>(android.R.layout.simple_list_item_1) {
        override fun createBinding(view: View) = TextBinding(view as TextView)

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            binding.text.text = "Plan"
        }

        override fun getName2() = "TextPage"
    }

    @Test
    fun fragmentBindsItsViewTracesItsStepsAndDropsTheBindingWithTheView() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = TextFragment()
        // commitNow runs the transaction at once, so the view and binding exist before the
        // assertions.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        assertEquals("Plan", (fragment.requireView() as TextView).text.toString())
        val trace = find(fragment)!!
        assertTrue(trace.onCreate.elapsed >= 0)
        // The checks compare elapsed values with >=, so they test only the order of steps, and
        // equal readings pass.
        assertTrue(trace.onViewCreated.elapsed >= trace.onCreateView.elapsed)
        assertTrue(trace.onResume.elapsed >= trace.onViewCreated.elapsed)
        // The pre-draw pass is dispatched by hand, and that is what records onFirstDraw.
        fragment.requireView().viewTreeObserver.dispatchOnPreDraw()
        assertTrue(trace.onFirstDraw.elapsed >= 0)

        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        // Removing the fragment destroys its view, and the binding is dropped with it.
        assertTrue(fragment.isBindingNull())
    }
}
