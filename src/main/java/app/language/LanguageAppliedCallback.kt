package app.language

import android.app.Activity
import listeners.ContentListener

/**
 * The language picker's end (LanguageSelectCallback mode 0, kind 12): told whether the picked
 * language was applied. An applied language recreates [activity] so that its screens show the new
 * strings; either way [completion] is told (LanguageSelectCallback mode 1 leaves the picker when
 * nothing was applied). MultiStateSuspendLambda kind 6 hands it the result once the strings are
 * loaded.
 */
class LanguageAppliedCallback(
    @JvmField val kind: Int,
    @JvmField val activity: Activity,
    @JvmField val completion: (Boolean) -> Unit,
) : (Boolean) -> Unit, ContentListener {
    override fun invoke(applied: Boolean) {
        if (applied) activity.recreate()
        completion(applied)
    }
}
