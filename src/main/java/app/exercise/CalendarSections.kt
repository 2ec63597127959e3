package app.exercise

import M0.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The calendar screen's sections in the compiled form that app.coroutine.ComposeSlotBlock kind 15 calls
 * from a lazy list item: [section] is the program info section (the one section that takes only a
 * modifier). Nothing else tells which section the list shows.
 */
object CalendarScreen {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun section(modifier: Modifier, composer: Composer, changed: Int) =
        composer.callComposable { ProgramInfoSection(modifier) }

    /** One step of the guide card (GuideCardContent): its title and text with the step's picture below (InfoBlock). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun guideStep(changed: Int, composer: Composer, modifier: Modifier, imageRes: Int, title: String, text: String) =
        composer.callComposable { InfoBlock(modifier, title, text, imageRes) }

    /** The weekday label above the calendar's columns, flags and composer first (app.guide2.IconLambda variant 1). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun WeekdayLabel(changed: Int, composer: Composer, modifier: Modifier, day: String) =
        composer.callComposable { app.exercise.WeekdayLabel(modifier, day) }
}
