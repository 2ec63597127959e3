package life.enerjoy.justfit.module.settings.lang

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/**
 * Hosts the language list (LanguageChooseFragment), which finishes it on back and after a change (LanguageSelectCallback
 * mode 0: MainActivity is started over). gotoAppChooseLanguage (the opener told RESULT_OK) has no caller.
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
