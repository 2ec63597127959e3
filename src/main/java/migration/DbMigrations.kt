package migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The app database's migrations, registered in order on its builder (app.provider.SingletonProvider kind 9).
 * AppDatabase is at schema version 1, so Room runs neither: they change nothing.
 */
object DbMigrations {
    @JvmField
    val FIRST: Migration = object : Migration(1, 2) {
        override fun migrate(db: SupportSQLiteDatabase) {}
    }

    @JvmField
    val SECOND: Migration = object : Migration(2, 3) {
        override fun migrate(db: SupportSQLiteDatabase) {}
    }
}
