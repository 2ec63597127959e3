package format

import androidx.compose.runtime.Composer
import app.ui2.StringResources
import life.enerjoy.justfit.R
import kotlin.math.ceil

/**
 * A workout's duration and calories as text, in compiled form (app.core.AppUtils' workout row): the minutes rounded up
 * from seconds, as the workout info card shows them (2131951768), and the calories as the plan list's row (plan_kcl).
 */
object Formatters {
    @JvmStatic
    fun formatDuration(seconds: Int, composer: Composer): String =
        StringResources.format(2131951768, arrayOf<Any?>(ceil(seconds / 60.0f).toInt()), composer)

    @JvmStatic
    fun formatCalories(calories: Int, composer: Composer): String =
        StringResources.format(R.string.plan_kcl, arrayOf<Any?>(calories), composer)
}
