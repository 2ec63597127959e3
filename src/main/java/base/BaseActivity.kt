package base

import androidx.activity.OnBackPressedDispatcher
import androidx.appcompat.app.AppCompatActivity

/**
 * The activity that the app's screens extend.
 */
open class BaseActivity : AppCompatActivity() {

    fun getBackPressDispatcher(): OnBackPressedDispatcher = onBackPressedDispatcher
}
