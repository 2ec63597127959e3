package app.exercise

import M0.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.ui.helpers.UiHelpers
import java.time.Month

/**
 * A month's name in compiled form (DayCell's label on the 1st): the app's month strings, as CalendarScreen reads them
 * (not java.time's display names).
 */
fun UiHelpers.monthName(month: Month, composer: Composer): String = composer.callComposable {
    when (month) {
        Month.JANUARY -> stringResource(2131952146)
        Month.FEBRUARY -> stringResource(2131951802)
        Month.MARCH -> stringResource(2131952161)
        Month.APRIL -> stringResource(2131951749)
        Month.MAY -> stringResource(2131952163)
        Month.JUNE -> stringResource(2131952150)
        Month.JULY -> stringResource(2131952148)
        Month.AUGUST -> stringResource(2131951752)
        Month.SEPTEMBER -> stringResource(2131952254)
        Month.OCTOBER -> stringResource(2131952227)
        Month.NOVEMBER -> stringResource(2131952223)
        Month.DECEMBER -> stringResource(2131951781)
    }
}
