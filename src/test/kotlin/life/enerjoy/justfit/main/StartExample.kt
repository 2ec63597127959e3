package life.enerjoy.justfit.main

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start: the manifest's application, then MainActivity with the intent that -Dstart.intent gives
 * (a link such as https://go.example/... is a VIEW intent, which OneLinkActivity hands on to MainActivity as the manifest
 * sends it; KEY=value,KEY2=value2 become extras).
 * Prints the texts on screen and writes their picture to -Dstart.png (target/start.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class StartExample {

    @Test
    fun start() {
        val intent = launchIntent(System.getProperty("start.intent", ""))
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        println("application: " + ApplicationProvider.getApplicationContext<android.app.Application>().javaClass.name)
        println("activity: " + activity.javaClass.name + " " + intent)
        val decor = activity.window.decorView
        screenTexts(decor).forEach { println("text: $it") }

        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val file = File(System.getProperty("start.png", "target/start.png"))
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("picture: " + file.absolutePath)
        controller.pause().stop().destroy()
    }

    companion object {
        fun startIntent(spec: String): Intent {
            // The user has been through the guide, so the start opens the tabs (a new user's start: GuideJobTest)
            app.user.UserPrefs.isGuideFinish = true
            val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            if (spec.contains("://")) {
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(spec)
            } else {
                intent.action = Intent.ACTION_MAIN
                for (pair in spec.split(',').filter { it.contains('=') }) {
                    val (key, value) = pair.split('=', limit = 2)
                    when (value) {
                        "true", "false" -> intent.putExtra(key, value.toBoolean())
                        else -> intent.putExtra(key, value)
                    }
                }
            }
            return intent
        }

        /**
         * The intent that reaches MainActivity: a link goes, as the manifest's VIEW filter sends it, to OneLinkActivity,
         * which hands it on; extras go to MainActivity as they are.
         */
        fun launchIntent(spec: String): Intent {
            val intent = startIntent(spec)
            if (intent.data == null) return intent
            intent.setClass(ApplicationProvider.getApplicationContext(), life.enerjoy.justfit.module.OneLinkActivity::class.java)
            return shadowOf(Robolectric.buildActivity(life.enerjoy.justfit.module.OneLinkActivity::class.java, intent).setup().get()).nextStartedActivity
        }

        /** Texts of the view tree's TextViews and of the Compose semantics, in drawing order. */
        fun screenTexts(view: View): List<String> {
            val texts = ArrayList<String>()
            if (view.isShown && view is TextView && view.text.isNotEmpty()) texts.add(view.text.toString())
            if (view is ViewRootForTest) {
                for (node in view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)) {
                    node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts.add(it.text) }
                }
            }
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) texts.addAll(screenTexts(view.getChildAt(i)))
            }
            return texts
        }
    }
}
