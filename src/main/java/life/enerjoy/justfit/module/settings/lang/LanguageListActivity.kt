package life.enerjoy.justfit.module.settings.lang

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/**
 * Hosts the language list (LanguageChooseFragment), which finishes it on back and after a change.
 * A change is reported to the opener as RESULT_OK (gotoAppChooseLanguage, called before the switch: a reading).
 */
class LanguageListActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, LanguageChooseFragment()).commit()
        }
    }

    fun gotoAppChooseLanguage() {
        setResult(RESULT_OK)
    }
}
