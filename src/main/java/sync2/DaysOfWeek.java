/*
 * Holds the seven java.time.DayOfWeek constants as an enum entries list.
 */
package sync2;

import app.util7.AppUtilsKt;
import enums.EnumEntriesList;
import java.time.DayOfWeek;

public abstract class DaysOfWeek {
   public static final EnumEntriesList entries = AppUtilsKt.enumEntriesOf(DayOfWeek.values());
}
