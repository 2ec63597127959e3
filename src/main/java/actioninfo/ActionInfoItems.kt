package actioninfo

/**
 * The rows of the action-info sheet (app.json.AppUtils.ActionInfoSheet): the action's title, a header per
 * section, the section's lines, and grey placeholder lines that stand in while the details load.
 */
sealed interface ActionInfoItem

/** The action's name and the Parrot key of its translated name. */
data class ActionTitle(val name: String, val parrotKey: String) : ActionInfoItem

/** A section's title. */
data class SectionHeader(val title: String) : ActionInfoItem

/** A loaded line of a section. */
data class SectionLine(val text: String) : ActionInfoItem

/** A grey bar [widthPercent] of the row's width while loading; [spaced] leaves a gap below it. */
data class PlaceholderLine(val widthPercent: Int, val spaced: Boolean) : ActionInfoItem
