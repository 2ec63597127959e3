/*
 * Runs a short fade animator with an AnimatorCallbackAdapter as its listener and checks what
 * happens when it ends: with kind 6 its fragment is removed, and in the lambda form the lambda
 * runs.
 */
package app.animation2

import android.animation.ValueAnimator
import android.app.Application
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnimatorCallbackAdapterTest {

    /**
     * Advances the main looper by 300 ms, past the 240 ms duration, so the animator ends and fires
     * its end callback.
     */
    private fun runFade(adapter: AnimatorCallbackAdapter) {
        ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 240L
            addListener(adapter)
            start()
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    @Test
    fun fadeOutRemovesItsFragmentAndTheLambdaFormRunsAtTheEnd() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        // commitNow makes sure the fragment is added before the fade starts.
        activity.supportFragmentManager.beginTransaction().add(fragment, "page").commitNow()

        runFade(AnimatorCallbackAdapter(fragment, 6))
        assertFalse(fragment.isAdded)

        var ended = false
        runFade(AnimatorCallbackAdapter { ended = true })
        assertTrue(ended)
    }
}
