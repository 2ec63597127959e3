/*
 * Lets one class repeat either of two WorkoutComposables pages. Each secondary constructor packs
 * its page's arguments into one array, and invoke unpacks them by position according to kind. The
 * packing order and the casts in invoke must therefore stay in step.
 */
package paywall

import androidx.compose.runtime.Composer
import app.ui.workout2.WorkoutComposables
import androidx.compose.ui.Modifier

/**
 * Restart of a WorkoutComposables page: kind 7 PreferenceContent(modifier, showHeader, goals, goal, focus, onSelect,
 * onDone); the second constructor SubscriptionPage(onMonthly, onQuarterly, onYearly, skusInfo, timerRunning,
 * onPageEnter, onTimerEnd). Each runs the page again with the same arguments.
 */
class PageRestart private constructor(private val arguments: Array<Any?>, val changed: Int, val kind: Int) :
    Function2<Composer, Int, Unit> {

    /**
     * Array slots 0 to 6 hold modifier, showHeader, goals, goal, focus, onSelect and onDone. kind
     * is kept as given, and invoke draws the preference page only for 7.
     */
    constructor(
        modifier: Modifier, showHeader: Boolean, goals: List<*>, goal: settings.Goal?, focus: settings.Focus?,
        onSelect: Function1<Any?, Unit>, onDone: Function0<Unit>, changed: Int, kind: Int,
    ) : this(arrayOf(modifier, showHeader, goals, goal, focus, onSelect, onDone), changed, kind)

    /**
     * This constructor takes no kind and always uses SUBSCRIPTION, so a subscription restart
     * cannot match the preference branch.
     */
    constructor(
        onMonthly: Function0<Unit>, onQuarterly: Function0<Unit>, onYearly: Function0<Unit>, skusInfo: subscribe.SkusInfo,
        timerRunning: Boolean, onPageEnter: Function0<Unit>, onTimerEnd: Function0<Unit>, changed: Int,
    ) : this(arrayOf(onMonthly, onQuarterly, onYearly, skusInfo, timerRunning, onPageEnter, onTimerEnd), changed, SUBSCRIPTION)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        val a = arguments
        // The changed mask with its lowest bit set is computed once and given to whichever page
        // runs. The flags argument is not read.
        val updated = M0.b_2.C(changed or 1)
        when (kind) {
            7 -> WorkoutComposables.PreferenceContent(
                a[0] as Modifier, a[1] as Boolean, a[2] as List<*>, a[3] as settings.Goal?, a[4] as settings.Focus?,
                a[5] as Function1<Any?, Unit>, a[6] as Function0<Unit>, composer, updated,
            )
            SUBSCRIPTION -> WorkoutComposables.SubscriptionPage(
                a[0] as Function0<Unit>, a[1] as Function0<Unit>, a[2] as Function0<Unit>, a[3] as subscribe.SkusInfo,
                a[4] as Boolean, a[5] as Function0<Unit>, a[6] as Function0<Unit>, composer, updated,
            )
            else -> throw IllegalArgumentException("PageRestart kind $kind")
        }
    }

    private companion object {
        /** The subscription page's constructor gives no kind. */
        const val SUBSCRIPTION = -1
    }
}
