package app.program

import app.user.UserPrefs

/**
 * The guide's program as the plan calendar reads it (app.exercise.CalendarScreen: `currentProgram(true).length - 28` is
 * the number of program days, "a length of 58 gives 30 program days"): [length] counts 28 days ahead of the plan's days.
 */
class ProgramSpec(val length: Int)

/**
 * The current program: its days are the plan length the profile editor stores under "GuidePlanDays" (28 while none is
 * stored, as WeightChartBuilder reads it). [fromGuide] is what the calendar passes (true); the stored length is the same
 * either way.
 */
@Suppress("UNUSED_PARAMETER")
fun currentProgram(fromGuide: Boolean): ProgramSpec =
    ProgramSpec(UserPrefs.storage.getInt("GuidePlanDays", 28) + 28)
