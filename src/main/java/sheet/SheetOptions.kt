package sheet

/** The options of a settings sheet (AppHelpers.showSettingsSheet hands them to its content; no member is read). */
class SheetOptions
