/*
 * Starts the guide paywall in its own activity. A caller uses a companion starter, which puts the
 * content-style and button-style strings into the intent. onCreate then copies those two extras
 * into SubscribeGuideFragment's arguments under the same keys and shows the fragment full screen.
 * SubscriptionTemplate2Activity inherits that onCreate and only changes the starter.
 */
package life.enerjoy.justfit.module.debug

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import life.enerjoy.justfit.module.subscribe.SubscribeGuideFragment

/**
 * The debug pages' subscribe screen (DebugSubscribeFragment, DebugTestFragment): the guide paywall
 * (SubscribeGuideFragment) with the chosen content style and price-button style as its arguments.
 */
open class SubscribeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the fragment together with its arguments,
        // so the fragment is added only on a first start; otherwise a second copy would be
        // stacked.
        if (savedInstanceState == null) {
            val fragment = SubscribeGuideFragment()
            // An extra that the intent lacks goes into the bundle as null.
            fragment.arguments = bundleOf(
                KEY_CONTENT_STYLE to intent.getStringExtra(KEY_CONTENT_STYLE),
                KEY_BUTTON_STYLE to intent.getStringExtra(KEY_BUTTON_STYLE),
            )
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
    }

    companion object {
        internal const val KEY_CONTENT_STYLE = "content_style"
        internal const val KEY_BUTTON_STYLE = "price_button_style"

        @JvmStatic
        fun startSubscribeActivity(activity: Activity?, contentStyle: String?, buttonStyle: String?) {
            // A null activity starts nothing.
            activity ?: return
            activity.startActivity(
                Intent(activity, SubscribeActivity::class.java)
                    .putExtra(KEY_CONTENT_STYLE, contentStyle)
                    .putExtra(KEY_BUTTON_STYLE, buttonStyle)
            )
        }
    }
}

/** The same subscribe screen with a content style only (DebugTestFragment, for builds named after that style). */
class SubscriptionTemplate2Activity : SubscribeActivity() {
    companion object {
        @JvmStatic
        fun startSubscribeActivity(activity: Activity?, contentStyle: String?) {
            activity ?: return
            // With no button-style extra, the fragment's button-style argument arrives as null.
            activity.startActivity(Intent(activity, SubscriptionTemplate2Activity::class.java).putExtra(KEY_CONTENT_STYLE, contentStyle))
        }
    }
}
