package app.json;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Immutable holder of three ints, set once in the constructor: a Room migration from version
 * first to version second, whose steps third selects (0: the custom tracker's events gain the
 * dateGmt column that its version 2 schema declares).
 */
public final class IntTriple extends Migration {
    public final int first;
    public final int second;
    public final int third;

    public IntTriple(int first, int second, int third) {
        super(first, second);
        this.third = third;
        this.first = first;
        this.second = second;
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        if (third == 0) {
            db.execSQL("ALTER TABLE `CustomTrackerEvent` ADD COLUMN `dateGmt` TEXT NOT NULL DEFAULT '1970-01-01T00:00:00Z'");
        }
    }
}
