/*
 * Adds SubLoadingEmojiFragment to a bare activity's content under the tag SubscribeLoading and
 * checks that it renders a ComposeView. It also checks that the fragment holds the screen against
 * a back press: it is still found under its tag and the activity is not finishing.
 */
package app.subscribe

import android.app.Application
import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import app.mainthread.MainThreadHelper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubLoadingEmojiFragmentTest {
    @Test
    fun theLoadingOverlayHoldsTheScreenWhileAPurchaseLoads() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        MainThreadHelper.setMainContext(activity.application)
        val fragment = SubLoadingEmojiFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment, "SubscribeLoading")
            .commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(fragment.requireView() is ComposeView)
        // A back press is swallowed: the overlay stays and the activity goes on.
        activity.onBackPressedDispatcher.onBackPressed()
        assertSame(fragment, activity.supportFragmentManager.findFragmentByTag("SubscribeLoading"))
        assertFalse(activity.isFinishing)
    }
}
