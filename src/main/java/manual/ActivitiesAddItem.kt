package manual

/** The row at the end of a day's manual activities that opens the add dialog (shown while fewer than 50 are logged). */
class ActivitiesAddItem
