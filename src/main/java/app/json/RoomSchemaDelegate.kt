/*
 * Creates, drops and checks the table layout of nine Room database classes, choosing which one
 * from a single integer index. The typed constructors fix that index and pass two string constants
 * to F_2, while the primary constructor takes the index from the caller. a() and c() pass DDL
 * statements to e_2.G. s() casts the stored database back to its concrete class, and v() compares
 * an expected TableInfo for each table with what b2.a_2.y returns, stopping at the first table
 * that differs. Any index outside 0 to 7 falls through to the Parrot layout in every when.
 */
package app.json

import D6.e_2
import androidx.room.RoomOpenDelegate
import H4.F_2
import I4.i
import androidx.room.RoomDatabase
import O4.f_2
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import T7.b_2
import life.enerjoy.account.sync.action.db.ActionDatabase_Impl
import life.enerjoy.customtracker.core.CustomTrackerDatabase_Impl
import life.enerjoy.justfit.db.AppDatabase_Impl
import life.enerjoy.justfit.lanvafen.db.WSDatabase_Impl
import life.enerjoy.parrot.db.ParrotDatabase_Impl
import life.enerjoy.push.db.PushDataBase_Impl
import life.enerjoy.testsolution.room.TSInstanceDB_Impl
import life.enerjoy.testsolution.room.TSSeparatedDB_Impl

/**
 * Room open delegate shared by the app's databases; [dbIndex] selects which schema is created,
 * dropped, opened and validated.
 */
class RoomSchemaDelegate : F_2 {

    /**
     * Selects the branch in every when of this class. The typed constructors set 0 for
     * CustomTracker, 1 for WS, 2 for Push, 4 for TSInstance, 5 for TSSeparated, 7 for App and 8
     * for Parrot. Indexes 3 and 6 can only come from the primary constructor. Because 8 has no
     * case of its own, Parrot is served by each else arm, and so is any other value outside 0 to
     * 7.
     */
    val dbIndex: Int
    /**
     * Read only by s(), which casts it to the class tied to dbIndex. A database whose class does
     * not fit the index is accepted here and fails only at that cast.
     */
    val database: RoomDatabase

    /**
     * The only constructor that can produce index 3 or 6, since no typed constructor sets either
     * value. The first string it passes to F_2 equals the identity string that a() writes for both
     * of those indexes. The caller must pair dbIndex with a database of the class s() expects, for
     * example 6 with the lanvafen sync ActionDatabase_Impl. A mismatched pair compiles but throws
     * ClassCastException in s().
     */
    constructor(database: RoomDatabase, dbIndex: Int) : super(1, "9e8a1e22ed99de39e16b70e29209611b", "bb480f8e71007c685e788c39bac0ecaa") {
        this.dbIndex = dbIndex
        this.database = database
    }

    /**
     * Index 0. The first string passed to F_2 is the same literal that a() inserts into
     * room_master_table in the index-0 branch, so the two literals are kept equal.
     */
    constructor(impl: CustomTrackerDatabase_Impl) : super(2, "b6f31aa9a9ce3138c365d8adabbd25c7", "ffcdabee0209c52a5ac398f53e0e24bf") {
        dbIndex = 0
        database = impl
    }

    /**
     * Index 2. The first string matches the identity row that a() writes in the push branch.
     */
    constructor(impl: PushDataBase_Impl) : super(1, "1f1a8e161980bb012915aec629db963f", "b03972469a8690c05aab680ba061186a") {
        dbIndex = 2
        database = impl
    }

    /**
     * Index 8 has no case in any when, so this database takes every else arm: the strings and
     * content_strings DDL in a() and c(), the ParrotDatabase_Impl cast in s(), and the strings
     * checks in v().
     */
    constructor(impl: ParrotDatabase_Impl) : super(2, "f293453472f8ec41ad89bd57ce953dd4", "3ebb0dc347e4c62c2c96cbfdde9f78ae") {
        dbIndex = 8
        database = impl
    }

    /**
     * Index 7. The first string matches the identity row that a() writes for the four App tables.
     */
    constructor(impl: AppDatabase_Impl) : super(3, "de6eaf4f2dd650441e8f8642e1a8b2a8", "0753065a464e9acc3feaeede849ab334") {
        dbIndex = 7
        database = impl
    }

    /**
     * Index 5. The first string matches the identity row that a() writes for the four TSSeparated
     * tables.
     */
    constructor(impl: TSSeparatedDB_Impl) : super(1, "0f623429f3fefec1bdbb6deaaceb0262", "d764a550b605f46cf9613d1fbe92d6e9") {
        dbIndex = 5
        database = impl
    }

    /**
     * Index 4. The first string matches the identity row that a() writes for the five TSInstance
     * tables.
     */
    constructor(impl: TSInstanceDB_Impl) : super(2, "f1968a47921a17415cd50e46b17da7db", "4de40e9324539caa6762716d869f418f") {
        dbIndex = 4
        database = impl
    }

    /**
     * Index 1. The first string matches the identity row that a() writes after the six WS tables.
     */
    constructor(impl: WSDatabase_Impl) : super(1, "95065d7e6fd1cf535c78127373204afb", "321e84296431ac14c6b6042cd0beca65") {
        dbIndex = 1
        database = impl
    }

    /**
     * Builds the selected layout one statement at a time through e_2.G: the entity tables first,
     * then room_master_table, then its row. Every CREATE uses IF NOT EXISTS, so a table that
     * already exists is skipped rather than raising an error. An existing table keeps its old
     * definition untouched; only v() compares the shapes.
     */
    override fun a(connection: SQLiteConnection) {
        when (dbIndex) {
            0 -> {
                // dateGmt carries the only DEFAULT clause in any layout here. v() expects the same
                // quoted literal for this column, so the two texts change together.
                e_2.G(connection, "CREATE TABLE IF NOT EXISTS `CustomTrackerEvent` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `date` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `dateGmt` TEXT NOT NULL DEFAULT '1970-01-01T00:00:00Z', `parametersJsonString` TEXT, PRIMARY KEY(`id`))")
                // In every branch room_master_table is created after the entity tables. It must
                // exist before the INSERT on the next line, so these two statements close each
                // branch in this order.
                e_2.G(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE with the fixed id 42 keeps one row for that id. Because id is
                // the INTEGER PRIMARY KEY, a second run of a() replaces the row from the first run
                // instead of adding another.
                e_2.G(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b6f31aa9a9ce3138c365d8adabbd25c7')")
            }
            1 -> {
                // All six WS tables use an AUTOINCREMENT integer id. SQLite accepts AUTOINCREMENT
                // only on an INTEGER PRIMARY KEY, so changing the type of id would make these
                // statements fail.
                e_2.G(connection, "CREATE TABLE IF NOT EXISTS `WSAchievement` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `achievement_type` TEXT NOT NULL, `achievement_value` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `version` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)")
                e_2.G(connection, "CREATE TABLE IF NOT EXISTS `WSStatistical` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `calories` REAL NOT NULL, `version` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)")
                e_2.G(connection, "CREATE TABLE IF NOT EXISTS `WSUserWeight` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `weight` REAL NOT NULL, `date` INTEGER NOT NULL, `version` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)")
                e_2.G(connection, "CREATE TABLE IF NOT EXISTS `WSPlan` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT NOT NULL, `finish_day` INTEGER NOT NULL, `reminder_info` TEXT NOT NULL, `picture_info` TEXT NOT NULL, `version` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)")
                e_2.G(connection, "CREATE TABLE IF NOT EXISTS `WSExercise` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `workout_id` TEXT NOT NULL, `date` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `calories` REAL NOT NULL, `workout_type` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL)")
                e_2.G(connection, "CREATE TABLE IF NOT EXISTS `WSActivities` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `activities_id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `name` TEXT NOT NULL, `duration` INTEGER NOT NULL, `calories` INTEGER NOT NULL, `cal_per_min` INTEGER NOT NULL, `image_name` TEXT NOT NULL, `gray_image_name` TEXT NOT NULL)")
                e_2.G(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                e_2.G(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '95065d7e6fd1cf535c78127373204afb')")
            }
            2 -> {
                // push is one table of fourteen NOT NULL columns. v() lists the same fourteen, so
                // a column added here must also be added there, or validation reports push as
                // mismatched.
                e_2.G(connection, "CREATE TABLE IF NOT EXISTS `push` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `relatedId` TEXT NOT NULL, `dailyStartTime` INTEGER NOT NULL, `dailyEndTime` INTEGER NOT NULL, `dailyInterval` INTEGER NOT NULL, `startDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `repeatUnit` TEXT NOT NULL, `intervalValue` INTEGER NOT NULL, `repeatValues` TEXT NOT NULL, `type` TEXT NOT NULL, `isRegistered` INTEGER NOT NULL, `toBeRemove` INTEGER NOT NULL, `isRemote` INTEGER NOT NULL)")
                e_2.G(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                e_2.G(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1f1a8e161980bb012915aec629db963f')")
            }
            3 -> {
                // Index 3 and index 6 run identical SQL, including the same identity string, so
                // both Action databases get the same table layout. Only the cast in s() and the
                // entity class named in v()'s failure message tell them apart.
                e_2.G(connection, "CREATE TABLE IF NOT EXISTS `Action` (`action_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `action_type` TEXT NOT NULL, `related_id` TEXT NOT NULL, `operation_type` INTEGER NOT NULL, `action_data` TEXT NOT NULL, `version` INTEGER NOT NULL, `delete_all` INTEGER NOT NULL)")
                e_2.G(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                e_2.G(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9e8a1e22ed99de39e16b70e29209611b')")
            }
            4 -> {
                // app_forever_issue_chances and default_issue_chances (two lines below) share the
                // same six columns and the TEXT key id_issue. A change to one does not carry over
                // to the other, and v() checks each one separately.
                e_2.G(connection, "CREATE TABLE IF NOT EXISTS `app_forever_issue_chances` (`id_issue` TEXT NOT NULL, `id_chance` TEXT NOT NULL, `chance_mode` TEXT NOT NULL, `parameters` TEXT NOT NULL, `is_default` INTEGER NOT NULL, `asset_condition` TEXT NOT NULL, PRIMARY KEY(`id_issue`))")
                e_2.G(connection, "CREATE TABLE IF NOT EXISTS `client_et_metas` (`et_key` TEXT NOT NULL, `ids_issue` TEXT NOT NULL, PRIMARY KEY(`et_key`))")
                e_2.G(connection, "CREATE TABLE IF NOT EXISTS `default_issue_chances` (`id_issue` TEXT NOT NULL, `id_chance` TEXT NOT NULL, `chance_mode` TEXT NOT NULL, `parameters` TEXT NOT NULL, `is_default` INTEGER NOT NULL, `asset_condition` TEXT NOT NULL, PRIMARY KEY(`id_issue`))")
                // et_infos omits NOT NULL on id, id_et, et_input, id_sen and id_login. v() marks
                // exactly those five as nullable, so adding NOT NULL here without changing v()
                // makes validation fail.
                e_2.G(connection, "CREATE TABLE IF NOT EXISTS `et_infos` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `id_et` TEXT, `broken` INTEGER NOT NULL, `et_key` TEXT NOT NULL, `et_input` REAL, `et_mode` TEXT NOT NULL, `time` INTEGER NOT NULL, `id_sen` TEXT, `et_issues` TEXT NOT NULL, `args` TEXT NOT NULL, `args_edition` INTEGER NOT NULL, `id_login` TEXT)")
                e_2.G(connection, "CREATE TABLE IF NOT EXISTS `issue_metas` (`id_issue` TEXT NOT NULL, `issue_mode` TEXT NOT NULL, `issue_key` TEXT NOT NULL, `issue_args` TEXT NOT NULL, PRIMARY KEY(`id_issue`))")
                e_2.G(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                e_2.G(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f1968a47921a17415cd50e46b17da7db')")
            }
            5 -> {
                // cloud_issue_chances repeats the six-column layout of the two issue_chances
                // tables in the index-4 branch, under another table name.
                e_2.G(connection, "CREATE TABLE IF NOT EXISTS `cloud_issue_chances` (`id_issue` TEXT NOT NULL, `id_chance` TEXT NOT NULL, `chance_mode` TEXT NOT NULL, `parameters` TEXT NOT NULL, `is_default` INTEGER NOT NULL, `asset_condition` TEXT NOT NULL, PRIMARY KEY(`id_issue`))")
                e_2.G(connection, "CREATE TABLE IF NOT EXISTS `issue_renew_infos` (`id_issue` TEXT NOT NULL, `id_chance` TEXT NOT NULL, `renew_ok_time` INTEGER NOT NULL, `is_default` INTEGER NOT NULL, PRIMARY KEY(`id_issue`))")
                // new_god_et_infos has the same twelve columns and nullability as et_infos in
                // index 4. validateTsSeparatedSchema checks it with an identical column list.
                e_2.G(connection, "CREATE TABLE IF NOT EXISTS `new_god_et_infos` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `id_et` TEXT, `broken` INTEGER NOT NULL, `et_key` TEXT NOT NULL, `et_input` REAL, `et_mode` TEXT NOT NULL, `time` INTEGER NOT NULL, `id_sen` TEXT, `et_issues` TEXT NOT NULL, `args` TEXT NOT NULL, `args_edition` INTEGER NOT NULL, `id_login` TEXT)")
                // id_chance is the only column of using_chances without NOT NULL, which matches
                // the false flag it gets in validateTsSeparatedSchema.
                e_2.G(connection, "CREATE TABLE IF NOT EXISTS `using_chances` (`id_issue` TEXT NOT NULL, `id_chance` TEXT, `is_default` INTEGER NOT NULL, PRIMARY KEY(`id_issue`))")
                e_2.G(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                e_2.G(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0f623429f3fefec1bdbb6deaaceb0262')")
            }
            6 -> {
                // Same statements as the index-3 branch, so both Action databases get the same
                // Action table and identity row.
                e_2.G(connection, "CREATE TABLE IF NOT EXISTS `Action` (`action_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `action_type` TEXT NOT NULL, `related_id` TEXT NOT NULL, `operation_type` INTEGER NOT NULL, `action_data` TEXT NOT NULL, `version` INTEGER NOT NULL, `delete_all` INTEGER NOT NULL)")
                e_2.G(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                e_2.G(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9e8a1e22ed99de39e16b70e29209611b')")
            }
            7 -> {
                // exercise_statistical and user_weight are keyed by date_tag. A second row for an
                // existing date_tag therefore violates the primary key unless the insert resolves
                // the conflict.
                e_2.G(connection, "CREATE TABLE IF NOT EXISTS `exercise_statistical` (`date_tag` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `calories` REAL NOT NULL, PRIMARY KEY(`date_tag`))")
                e_2.G(connection, "CREATE TABLE IF NOT EXISTS `user_weight` (`date_tag` INTEGER NOT NULL, `weight` REAL NOT NULL, PRIMARY KEY(`date_tag`))")
                // exercise is keyed by the TEXT compose_id, not by id or date_tag, so several rows
                // may share a date_tag or an id. v() gives the key flag to compose_id to match.
                e_2.G(connection, "CREATE TABLE IF NOT EXISTS `exercise` (`date_tag` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `calories` REAL NOT NULL, `id` TEXT NOT NULL, `type` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `compose_id` TEXT NOT NULL, `round` INTEGER NOT NULL, PRIMARY KEY(`compose_id`))")
                // In activities the AUTOINCREMENT key is itemId, declared last. id is an ordinary
                // NOT NULL integer that can repeat across rows.
                e_2.G(connection, "CREATE TABLE IF NOT EXISTS `activities` (`date_tag` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `calories` INTEGER NOT NULL, `grayImageName` TEXT NOT NULL, `imageName` TEXT NOT NULL, `calByMin` INTEGER NOT NULL, `name` TEXT NOT NULL, `id` INTEGER NOT NULL, `itemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
                e_2.G(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                e_2.G(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'de6eaf4f2dd650441e8f8642e1a8b2a8')")
            }
            else -> {
                // Reached for index 8 and for any other value that matches no case above.
                e_2.G(connection, "CREATE TABLE IF NOT EXISTS `strings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `language` TEXT NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL, `update_unix` INTEGER NOT NULL)")
                // The unique index is created after strings exists, which it needs. With it, two
                // rows with the same language and key conflict: a second ('en', 'title') row fails
                // unless the insert resolves the conflict.
                e_2.G(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_strings_language_key` ON `strings` (`language`, `key`)")
                // content_strings gets one unique index over (language, state, compose_id) and two
                // plain ones. v() sets the unique flag only for the compose_id index.
                e_2.G(connection, "CREATE TABLE IF NOT EXISTS `content_strings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `compose_id` TEXT NOT NULL, `project_name` TEXT NOT NULL, `language` TEXT NOT NULL, `state` INTEGER NOT NULL, `update_unix` INTEGER NOT NULL, `content` TEXT NOT NULL)")
                e_2.G(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_content_strings_language_state_compose_id` ON `content_strings` (`language`, `state`, `compose_id`)")
                // Plain, non-unique indexes, so many rows can share language, state and
                // project_name; the same holds for update_unix on the next line.
                e_2.G(connection, "CREATE INDEX IF NOT EXISTS `index_content_strings_language_state_project_name` ON `content_strings` (`language`, `state`, `project_name`)")
                e_2.G(connection, "CREATE INDEX IF NOT EXISTS `index_content_strings_language_state_update_unix` ON `content_strings` (`language`, `state`, `update_unix`)")
                e_2.G(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                e_2.G(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f293453472f8ec41ad89bd57ce953dd4')")
            }
        }
    }

    /**
     * Drops only the entity tables of the selected layout. Each drop uses IF EXISTS, so a table
     * that is absent is not an error. room_master_table is left in place; a() overwrites its row
     * with INSERT OR REPLACE, so the row need not be removed.
     */
    override fun c(connection: SQLiteConnection) {
        when (dbIndex) {
            // Tables are dropped in the order a() created them. None of these layouts declares a
            // foreign key, so the order does not affect whether a drop succeeds.
            1 -> {
                e_2.G(connection, "DROP TABLE IF EXISTS `WSAchievement`")
                e_2.G(connection, "DROP TABLE IF EXISTS `WSStatistical`")
                e_2.G(connection, "DROP TABLE IF EXISTS `WSUserWeight`")
                e_2.G(connection, "DROP TABLE IF EXISTS `WSPlan`")
                e_2.G(connection, "DROP TABLE IF EXISTS `WSExercise`")
                e_2.G(connection, "DROP TABLE IF EXISTS `WSActivities`")
            }
            2 -> {
                e_2.G(connection, "DROP TABLE IF EXISTS `push`")
            }
            3 -> {
                e_2.G(connection, "DROP TABLE IF EXISTS `Action`")
            }
            4 -> {
                e_2.G(connection, "DROP TABLE IF EXISTS `app_forever_issue_chances`")
                e_2.G(connection, "DROP TABLE IF EXISTS `client_et_metas`")
                e_2.G(connection, "DROP TABLE IF EXISTS `default_issue_chances`")
                e_2.G(connection, "DROP TABLE IF EXISTS `et_infos`")
                e_2.G(connection, "DROP TABLE IF EXISTS `issue_metas`")
            }
            5 -> {
                e_2.G(connection, "DROP TABLE IF EXISTS `cloud_issue_chances`")
                e_2.G(connection, "DROP TABLE IF EXISTS `issue_renew_infos`")
                e_2.G(connection, "DROP TABLE IF EXISTS `new_god_et_infos`")
                e_2.G(connection, "DROP TABLE IF EXISTS `using_chances`")
            }
            6 -> {
                e_2.G(connection, "DROP TABLE IF EXISTS `Action`")
            }
            7 -> {
                e_2.G(connection, "DROP TABLE IF EXISTS `exercise_statistical`")
                e_2.G(connection, "DROP TABLE IF EXISTS `user_weight`")
                e_2.G(connection, "DROP TABLE IF EXISTS `exercise`")
                e_2.G(connection, "DROP TABLE IF EXISTS `activities`")
            }
            // Index 0 is listed after 7, but when matches by value, so its place in the list
            // changes nothing.
            0 -> {
                e_2.G(connection, "DROP TABLE IF EXISTS `CustomTrackerEvent`")
            }
            else -> {
                // Dropping strings and content_strings also removes the indexes a() created on
                // them, since SQLite drops a table's indexes together with the table.
                e_2.G(connection, "DROP TABLE IF EXISTS `strings`")
                e_2.G(connection, "DROP TABLE IF EXISTS `content_strings`")
            }
        }
    }

    override fun r(connection: SQLiteConnection) {
    }

    /**
     * Casts database to the concrete class tied to dbIndex and calls that class's i with the
     * connection; the else arm targets ParrotDatabase_Impl. If the primary constructor paired a
     * database with the wrong index, the cast throws ClassCastException here.
     */
    override fun s(connection: SQLiteConnection) {
        when (dbIndex) {
            0 -> (database as CustomTrackerDatabase_Impl).i(connection)
            1 -> (database as WSDatabase_Impl).i(connection)
            2 -> (database as PushDataBase_Impl).i(connection)
            3 -> (database as ActionDatabase_Impl).i(connection)
            4 -> (database as TSInstanceDB_Impl).i(connection)
            5 -> (database as TSSeparatedDB_Impl).i(connection)
            // Written with its full package name because ActionDatabase_Impl from the account sync
            // package is already imported for index 3. The two classes share a simple name, so the
            // import cannot select this one.
            6 -> (database as life.enerjoy.justfit.lanvafen.sync.action.ActionDatabase_Impl).i(connection)
            7 -> (database as AppDatabase_Impl).i(connection)
            else -> (database as ParrotDatabase_Impl).i(connection)
        }
    }

    override fun t(connection: SQLiteConnection) {
    }

    /**
     * Every arm, else included, makes the same b_2.u call with the same connection, so what u()
     * does does not depend on dbIndex.
     */
    override fun u(connection: SQLiteConnection) {
        when (dbIndex) {
            1 -> {
                b_2.u(connection)
            }
            2 -> {
                b_2.u(connection)

            }
            3 -> {
                b_2.u(connection)
            }
            4 -> {
                b_2.u(connection)
            }
            5 -> {
                b_2.u(connection)

            }
            6 -> {
                b_2.u(connection)

            }
            7 -> {
                b_2.u(connection)

            }
            0 -> {
                b_2.u(connection)

            }
            else -> {
                b_2.u(connection)

            }
        }
    }

    /**
     * Returns the value of the selected arm. Each arm reads the stored description of a table
     * through b2.a_2.y, builds the expected TableInfo and compares the two with equals, taking
     * tables in a fixed order. It stops at the first mismatch with a ValidationResult whose
     * message names the table, its entity class and both descriptions. Only when every table of
     * the layout matches does it return ValidationResult(true, null).
     */
    override fun v(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult = when (dbIndex) {


        // Each if/else below is the last expression of its enclosing block, so its value becomes
        // the result of this arm. A statement added after an inner if/else would become the
        // block's value instead and break the chain.
        1 -> {

            // WSAchievement is read first, and the other five tables are read only if it matches.
            // A mismatch here therefore hides any problem in later tables from the message.
            val _existingAchievement = b2.a_2.y(connection, "WSAchievement")
            // The two empty sets mean no foreign keys and no indexes are expected for this table,
            // as the CREATE statement in a() declares neither.
            val _expectedAchievement = TableInfo(
                "WSAchievement",
                LinkedHashMap<String, TableInfo.Column>().apply {
                    // In each f_2 call in this class, the first argument is 1 only for the column
                    // that a() declares as PRIMARY KEY. The last argument is false only for
                    // columns that a() leaves without NOT NULL. Here id is the key and every
                    // column is NOT NULL.
                    put("id", f_2(1, 1, "id", "INTEGER", null, true))
                    put("achievement_type", f_2(0, 1, "achievement_type", "TEXT", null, true))
                    put("achievement_value", f_2(0, 1, "achievement_value", "TEXT", null, true))
                    put("timestamp", f_2(0, 1, "timestamp", "INTEGER", null, true))
                    put("version", f_2(0, 1, "version", "INTEGER", null, true))
                    put("update_time", f_2(0, 1, "update_time", "INTEGER", null, true))
                },
                LinkedHashSet(),
                LinkedHashSet(),
            )

            // TableInfo.equals decides the result, so the column list above and the WSAchievement
            // statement in a() must describe the same table.
            if (!_expectedAchievement.equals(_existingAchievement)) {
                // Both TableInfo values are embedded through string templates, so the message
                // shows the expected and the found description one after the other.
                RoomOpenDelegate.ValidationResult(
                    false,
                    "WSAchievement(life.enerjoy.justfit.lanvafen.db.entities.RoomWSAchievement).\n Expected:\n$_expectedAchievement\n Found:\n$_existingAchievement"
                )
            } else {
                // Read only after WSAchievement matched.
                val _existingStatistical = b2.a_2.y(connection, "WSStatistical")
                val _expectedStatistical = TableInfo(
                    "WSStatistical",
                    LinkedHashMap<String, TableInfo.Column>().apply {
                        put("id", f_2(1, 1, "id", "INTEGER", null, true))
                        put("date", f_2(0, 1, "date", "INTEGER", null, true))
                        put("duration", f_2(0, 1, "duration", "INTEGER", null, true))
                        // calories is REAL here, while WSActivities declares its calories as
                        // INTEGER. Each list follows its own CREATE statement in a().
                        put("calories", f_2(0, 1, "calories", "REAL", null, true))
                        put("version", f_2(0, 1, "version", "INTEGER", null, true))
                        put("update_time", f_2(0, 1, "update_time", "INTEGER", null, true))
                    },
                    LinkedHashSet(),
                    LinkedHashSet(),
                )

                if (!_expectedStatistical.equals(_existingStatistical)) {
                    RoomOpenDelegate.ValidationResult(
                        false,
                        "WSStatistical(life.enerjoy.justfit.lanvafen.db.entities.RoomWSStatistical).\n Expected:\n$_expectedStatistical\n Found:\n$_existingStatistical"
                    )
                } else {


                    // Read only after WSStatistical matched.
                    val _existingUserWeight = b2.a_2.y(connection, "WSUserWeight")
                    val _expectedUserWeight = TableInfo(
                        "WSUserWeight",
                        LinkedHashMap<String, TableInfo.Column>().apply {
                            put("id", f_2(1, 1, "id", "INTEGER", null, true))
                            // weight is REAL, matching the WSUserWeight statement in a(). Changing
                            // the type in only one of the two places fails validation.
                            put("weight", f_2(0, 1, "weight", "REAL", null, true))
                            put("date", f_2(0, 1, "date", "INTEGER", null, true))
                            put("version", f_2(0, 1, "version", "INTEGER", null, true))
                            put("update_time", f_2(0, 1, "update_time", "INTEGER", null, true))
                        },
                        LinkedHashSet(),
                        LinkedHashSet(),
                    )

                    if (!_expectedUserWeight.equals(_existingUserWeight)) {
                        RoomOpenDelegate.ValidationResult(
                            false,
                            "WSUserWeight(life.enerjoy.justfit.lanvafen.db.entities.RoomWSUserWeight).\n Expected:\n$_expectedUserWeight\n Found:\n$_existingUserWeight"
                        )
                    } else {
                        // Read only after WSUserWeight matched.
                        val _existingPlan = b2.a_2.y(connection, "WSPlan")
                        val _expectedPlan = TableInfo(
                            "WSPlan",
                            LinkedHashMap<String, TableInfo.Column>().apply {
                                put("id", f_2(1, 1, "id", "INTEGER", null, true))
                                put("path", f_2(0, 1, "path", "TEXT", null, true))
                                put("finish_day", f_2(0, 1, "finish_day", "INTEGER", null, true))
                                put("reminder_info", f_2(0, 1, "reminder_info", "TEXT", null, true))
                                put("picture_info", f_2(0, 1, "picture_info", "TEXT", null, true))
                                put("version", f_2(0, 1, "version", "INTEGER", null, true))
                                put("update_time", f_2(0, 1, "update_time", "INTEGER", null, true))
                            },
                            LinkedHashSet(),
                            LinkedHashSet(),
                        )

                        if (!_expectedPlan.equals(_existingPlan)) {
                            RoomOpenDelegate.ValidationResult(
                                false,
                                "WSPlan(life.enerjoy.justfit.lanvafen.db.entities.RoomWSPlan).\n Expected:\n$_expectedPlan\n Found:\n$_existingPlan"
                            )
                        } else {
                            // Read only after WSPlan matched.
                            val _existingExercise = b2.a_2.y(connection, "WSExercise")
                            val _expectedExercise = TableInfo(
                                "WSExercise",
                                LinkedHashMap<String, TableInfo.Column>().apply {
                                    put("id", f_2(1, 1, "id", "INTEGER", null, true))
                                    put("workout_id", f_2(0, 1, "workout_id", "TEXT", null, true))
                                    put("date", f_2(0, 1, "date", "INTEGER", null, true))
                                    put("duration", f_2(0, 1, "duration", "INTEGER", null, true))
                                    put("calories", f_2(0, 1, "calories", "REAL", null, true))
                                    put("workout_type", f_2(0, 1, "workout_type", "INTEGER", null, true))
                                    put("timestamp", f_2(0, 1, "timestamp", "INTEGER", null, true))
                                },
                                LinkedHashSet(),
                                LinkedHashSet(),
                            )

                            if (!_expectedExercise.equals(_existingExercise)) {
                                RoomOpenDelegate.ValidationResult(
                                    false,
                                    "WSExercise(life.enerjoy.justfit.lanvafen.db.entities.RoomWSExercise).\n Expected:\n$_expectedExercise\n Found:\n$_existingExercise"
                                )
                            } else {
                                // Last WS table, read only after the other five matched.
                                val _existingActivities = b2.a_2.y(connection, "WSActivities")
                                val _expectedActivities = TableInfo(
                                    "WSActivities",
                                    LinkedHashMap<String, TableInfo.Column>().apply {
                                        put("id", f_2(1, 1, "id", "INTEGER", null, true))
                                        put("activities_id", f_2(0, 1, "activities_id", "INTEGER", null, true))
                                        put("date", f_2(0, 1, "date", "INTEGER", null, true))
                                        put("name", f_2(0, 1, "name", "TEXT", null, true))
                                        put("duration", f_2(0, 1, "duration", "INTEGER", null, true))
                                        // calories is INTEGER in this table, unlike the REAL
                                        // calories of WSStatistical and WSExercise.
                                        put("calories", f_2(0, 1, "calories", "INTEGER", null, true))
                                        put("cal_per_min", f_2(0, 1, "cal_per_min", "INTEGER", null, true))
                                        put("image_name", f_2(0, 1, "image_name", "TEXT", null, true))
                                        put("gray_image_name", f_2(0, 1, "gray_image_name", "TEXT", null, true))
                                    },
                                    LinkedHashSet(),
                                    LinkedHashSet(),
                                )

                                if (!_expectedActivities.equals(_existingActivities)) {
                                    RoomOpenDelegate.ValidationResult(
                                        false,
                                        "WSActivities(life.enerjoy.justfit.lanvafen.db.entities.RoomWSActivities).\n Expected:\n$_expectedActivities\n Found:\n$_existingActivities"
                                    )
                                } else {
                                    // Reached only after all six WS tables matched.
                                    RoomOpenDelegate.ValidationResult(true, null)
                                }

                            }
                        }
                    }

                }
            }
        }

        2 -> {
            // A single-table layout: the push comparison alone decides the result for index 2.
            val _existingCacheList = b2.a_2.y(connection, "push")
            val _expectedCacheList = TableInfo(
                "push",
                LinkedHashMap<String, TableInfo.Column>().apply {
                    put("id", f_2(1, 1, "id", "INTEGER", null, true))
                    put("relatedId", f_2(0, 1, "relatedId", "TEXT", null, true))
                    put("dailyStartTime", f_2(0, 1, "dailyStartTime", "INTEGER", null, true))
                    put("dailyEndTime", f_2(0, 1, "dailyEndTime", "INTEGER", null, true))
                    put("dailyInterval", f_2(0, 1, "dailyInterval", "INTEGER", null, true))
                    put("startDate", f_2(0, 1, "startDate", "INTEGER", null, true))
                    put("endDate", f_2(0, 1, "endDate", "INTEGER", null, true))
                    put("repeatUnit", f_2(0, 1, "repeatUnit", "TEXT", null, true))
                    put("intervalValue", f_2(0, 1, "intervalValue", "INTEGER", null, true))
                    put("repeatValues", f_2(0, 1, "repeatValues", "TEXT", null, true))
                    put("type", f_2(0, 1, "type", "TEXT", null, true))
                    put("isRegistered", f_2(0, 1, "isRegistered", "INTEGER", null, true))
                    put("toBeRemove", f_2(0, 1, "toBeRemove", "INTEGER", null, true))
                    put("isRemote", f_2(0, 1, "isRemote", "INTEGER", null, true))
                },
                LinkedHashSet(),
                LinkedHashSet(),
            )

            // A mismatch in any of the fourteen columns, including a changed NOT NULL, fails the
            // whole push check.
            if (!_expectedCacheList.equals(_existingCacheList)) {
                RoomOpenDelegate.ValidationResult(
                    false,
                    "push(life.enerjoy.push.db.RoomPush).\n Expected:\n$_expectedCacheList\n Found:\n$_existingCacheList"
                )
            } else {
                RoomOpenDelegate.ValidationResult(true, null)
            }
        }

        3 -> {
            // Index 3 checks the same Action layout as index 6; only the entity class named in the
            // failure message differs.
            val _existingAction = b2.a_2.y(connection, "Action")
            val _expectedAction = TableInfo(
                "Action",
                LinkedHashMap<String, TableInfo.Column>().apply {
                    put("action_id", f_2(1, 1, "action_id", "INTEGER", null, true))
                    put("action_type", f_2(0, 1, "action_type", "TEXT", null, true))
                    put("related_id", f_2(0, 1, "related_id", "TEXT", null, true))
                    put("operation_type", f_2(0, 1, "operation_type", "INTEGER", null, true))
                    put("action_data", f_2(0, 1, "action_data", "TEXT", null, true))
                    put("version", f_2(0, 1, "version", "INTEGER", null, true))
                    put("delete_all", f_2(0, 1, "delete_all", "INTEGER", null, true))
                },
                LinkedHashSet(),
                LinkedHashSet(),
            )

            // The message names the account sync entity class, which is how a failure shows that
            // index 3 was checked rather than 6.
            if (!_expectedAction.equals(_existingAction)) {
                RoomOpenDelegate.ValidationResult(
                    false,
                    "Action(life.enerjoy.account.sync.action.db.RoomAction).\n Expected:\n$_expectedAction\n Found:\n$_existingAction"
                )
            } else {
                RoomOpenDelegate.ValidationResult(true, null)
            }

        }

        4 -> {
            // Index 4 checks five tables in the order a() creates them, and the first mismatch
            // ends the check.
            val _existingAppForeverPrideTro = b2.a_2.y(connection, "app_forever_issue_chances")
            val _expectedAppForeverPrideTro = TableInfo(
                "app_forever_issue_chances",
                LinkedHashMap<String, TableInfo.Column>().apply {
                    put("id_issue", f_2(1, 1, "id_issue", "TEXT", null, true))
                    put("id_chance", f_2(0, 1, "id_chance", "TEXT", null, true))
                    put("chance_mode", f_2(0, 1, "chance_mode", "TEXT", null, true))
                    put("parameters", f_2(0, 1, "parameters", "TEXT", null, true))
                    put("is_default", f_2(0, 1, "is_default", "INTEGER", null, true))
                    put("asset_condition", f_2(0, 1, "asset_condition", "TEXT", null, true))
                },
                LinkedHashSet(),
                LinkedHashSet(),
            )

            if (!_expectedAppForeverPrideTro.equals(_existingAppForeverPrideTro)) {
                RoomOpenDelegate.ValidationResult(
                    false,
                    "app_forever_issue_chances(life.enerjoy.testsolution.room.entity.AppForeverPrideTro).\n Expected:\n$_expectedAppForeverPrideTro\n Found:\n$_existingAppForeverPrideTro"
                )
            } else {

                val _existingClientEtMeta = b2.a_2.y(connection, "client_et_metas")
                val _expectedClientEtMeta = TableInfo(
                    "client_et_metas",
                    LinkedHashMap<String, TableInfo.Column>().apply {
                        // client_et_metas has two columns and is keyed by the TEXT column et_key.
                        put("et_key", f_2(1, 1, "et_key", "TEXT", null, true))
                        put("ids_issue", f_2(0, 1, "ids_issue", "TEXT", null, true))
                    },
                    LinkedHashSet(),
                    LinkedHashSet(),
                )

                if (!_expectedClientEtMeta.equals(_existingClientEtMeta)) {
                    RoomOpenDelegate.ValidationResult(
                        false,
                        "client_et_metas(life.enerjoy.testsolution.room.entity.ClientEtMeta).\n Expected:\n$_expectedClientEtMeta\n Found:\n$_existingClientEtMeta"
                    )
                } else {
                    // Read only after client_et_metas matched. It has the same columns as
                    // app_forever_issue_chances but is compared separately.
                    val _existingDefaultPrideTro = b2.a_2.y(connection, "default_issue_chances")
                    val _expectedDefaultPrideTro = TableInfo(
                        "default_issue_chances",
                        LinkedHashMap<String, TableInfo.Column>().apply {
                            put("id_issue", f_2(1, 1, "id_issue", "TEXT", null, true))
                            put("id_chance", f_2(0, 1, "id_chance", "TEXT", null, true))
                            put("chance_mode", f_2(0, 1, "chance_mode", "TEXT", null, true))
                            put("parameters", f_2(0, 1, "parameters", "TEXT", null, true))
                            put("is_default", f_2(0, 1, "is_default", "INTEGER", null, true))
                            put("asset_condition", f_2(0, 1, "asset_condition", "TEXT", null, true))
                        },
                        LinkedHashSet(),
                        LinkedHashSet(),
                    )

                    if (!_expectedDefaultPrideTro.equals(_existingDefaultPrideTro)) {
                        RoomOpenDelegate.ValidationResult(
                            false,
                            "default_issue_chances(life.enerjoy.testsolution.room.entity.DefaultPrideTro).\n Expected:\n$_expectedDefaultPrideTro\n Found:\n$_existingDefaultPrideTro"
                        )
                    } else {


                        val _existingEtInfo = b2.a_2.y(connection, "et_infos")
                        val _expectedEtInfo = TableInfo(
                            "et_infos",
                            LinkedHashMap<String, TableInfo.Column>().apply {
                                // id has the key flag but is nullable, because a() declares it
                                // INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL. The same
                                // holds for id_et, et_input, id_sen and id_login below.
                                put("id", f_2(1, 1, "id", "INTEGER", null, false))
                                put("id_et", f_2(0, 1, "id_et", "TEXT", null, false))
                                put("broken", f_2(0, 1, "broken", "INTEGER", null, true))
                                put("et_key", f_2(0, 1, "et_key", "TEXT", null, true))
                                put("et_input", f_2(0, 1, "et_input", "REAL", null, false))
                                put("et_mode", f_2(0, 1, "et_mode", "TEXT", null, true))
                                put("time", f_2(0, 1, "time", "INTEGER", null, true))
                                put("id_sen", f_2(0, 1, "id_sen", "TEXT", null, false))
                                put("et_issues", f_2(0, 1, "et_issues", "TEXT", null, true))
                                put("args", f_2(0, 1, "args", "TEXT", null, true))
                                put("args_edition", f_2(0, 1, "args_edition", "INTEGER", null, true))
                                put("id_login", f_2(0, 1, "id_login", "TEXT", null, false))
                            },
                            LinkedHashSet(),
                            LinkedHashSet(),
                        )

                        if (!_expectedEtInfo.equals(_existingEtInfo)) {
                            RoomOpenDelegate.ValidationResult(
                                false,
                                "et_infos(life.enerjoy.testsolution.room.entity.EtInfo).\n Expected:\n$_expectedEtInfo\n Found:\n$_existingEtInfo"
                            )
                        } else {
                            // Last TSInstance table, read only after et_infos matched.
                            val _existingIssueMeta = b2.a_2.y(connection, "issue_metas")
                            val _expectedIssueMeta = TableInfo(
                                "issue_metas",
                                LinkedHashMap<String, TableInfo.Column>().apply {
                                    put("id_issue", f_2(1, 1, "id_issue", "TEXT", null, true))
                                    put("issue_mode", f_2(0, 1, "issue_mode", "TEXT", null, true))
                                    put("issue_key", f_2(0, 1, "issue_key", "TEXT", null, true))
                                    put("issue_args", f_2(0, 1, "issue_args", "TEXT", null, true))
                                },
                                LinkedHashSet(),
                                LinkedHashSet(),
                            )

                            if (!_expectedIssueMeta.equals(_existingIssueMeta)) {
                                RoomOpenDelegate.ValidationResult(
                                    false,
                                    "issue_metas(life.enerjoy.testsolution.room.entity.IssueMeta).\n Expected:\n$_expectedIssueMeta\n Found:\n$_existingIssueMeta"
                                )
                            } else {
                                // Reached only after all five TSInstance tables matched.
                                RoomOpenDelegate.ValidationResult(true, null)
                            }

                        }

                    }
                }
            }

        }
        5 -> {
            // Delegates to a helper that returns at the first mismatch; its return value becomes
            // the value of this arm.
            validateTsSeparatedSchema(connection)
        }
        6 -> {

            // Same Action table and columns as index 3.
            val _existingAction = b2.a_2.y(connection, "Action")
            val _expectedAction = TableInfo(
                "Action",
                LinkedHashMap<String, TableInfo.Column>().apply {
                    put("action_id", f_2(1, 1, "action_id", "INTEGER", null, true))
                    put("action_type", f_2(0, 1, "action_type", "TEXT", null, true))
                    put("related_id", f_2(0, 1, "related_id", "TEXT", null, true))
                    put("operation_type", f_2(0, 1, "operation_type", "INTEGER", null, true))
                    put("action_data", f_2(0, 1, "action_data", "TEXT", null, true))
                    put("version", f_2(0, 1, "version", "INTEGER", null, true))
                    put("delete_all", f_2(0, 1, "delete_all", "INTEGER", null, true))
                },
                LinkedHashSet(),
                LinkedHashSet(),
            )

            if (!_expectedAction.equals(_existingAction)) {
                // The message names the lanvafen sync entity class, which is how a failure shows
                // that index 6 was checked rather than 3.
                RoomOpenDelegate.ValidationResult(
                    false,
                    "Action(life.enerjoy.justfit.lanvafen.sync.action.RoomAction).\n Expected:\n$_expectedAction\n Found:\n$_existingAction"
                )
            } else {
                RoomOpenDelegate.ValidationResult(true, null)
            }


        }
        7 -> {
            // Delegates the four App tables to validateAppSchema, whose return value becomes this
            // arm's value.
            validateAppSchema(connection)
        }
        0 -> {
            // A single-table layout: the CustomTrackerEvent comparison alone decides the result
            // for index 0.
            val _existingCustomTrackerEvent = b2.a_2.y(connection, "CustomTrackerEvent")
            val _expectedCustomTrackerEvent = TableInfo(
                "CustomTrackerEvent",
                LinkedHashMap<String, TableInfo.Column>().apply {
                    // id is a TEXT primary key, so rows are keyed by a string rather than by a
                    // generated integer.
                    put("id", f_2(1, 1, "id", "TEXT", null, true))
                    put("name", f_2(0, 1, "name", "TEXT", null, true))
                    put("date", f_2(0, 1, "date", "TEXT", null, true))
                    put("timestamp", f_2(0, 1, "timestamp", "INTEGER", null, true))
                    // The expected default includes the single quotes exactly as the DEFAULT
                    // clause in a() writes them.
                    put("dateGmt", f_2(0, 1, "dateGmt", "TEXT", "'1970-01-01T00:00:00Z'", true))
                    // parametersJsonString is the only nullable column, matching the missing NOT
                    // NULL in a().
                    put("parametersJsonString", f_2(0, 1, "parametersJsonString", "TEXT", null, false))
                },
                LinkedHashSet(),
                LinkedHashSet(),
            )

            if (!_expectedCustomTrackerEvent.equals(_existingCustomTrackerEvent)) {
                RoomOpenDelegate.ValidationResult(
                    false,
                    "CustomTrackerEvent(life.enerjoy.customtracker.core.CustomTrackerEvent).\n Expected:\n$_expectedCustomTrackerEvent\n Found:\n$_existingCustomTrackerEvent"
                )
            } else {
                RoomOpenDelegate.ValidationResult(true, null)
            }

        }
        else -> {
            // Covers index 8 and any unmatched index. Unlike the other layouts, it also checks
            // indexes.
            val _existingStrings = b2.a_2.y(connection, "strings")
            val _expectedStrings = TableInfo(
                "strings",
                LinkedHashMap<String, TableInfo.Column>().apply {
                    put("id", f_2(1, 1, "id", "INTEGER", null, true))
                    put("language", f_2(0, 1, "language", "TEXT", null, true))
                    put("key", f_2(0, 1, "key", "TEXT", null, true))
                    put("value", f_2(0, 1, "value", "TEXT", null, true))
                    put("update_unix", f_2(0, 1, "update_unix", "INTEGER", null, true))
                },
                LinkedHashSet(),
                LinkedHashSet<TableInfo.Index>().apply {
                    // TableInfo.Index takes a name, a unique flag, the columns and their orders.
                    // true matches the CREATE UNIQUE INDEX in a(), and the two ASC entries pair
                    // with language and key.
                    add(TableInfo.Index("index_strings_language_key", true, listOf("language", "key"), listOf("ASC", "ASC")))
                }
            )

            if (!_expectedStrings.equals(_existingStrings)) {
                RoomOpenDelegate.ValidationResult(
                    false,
                    "strings(life.enerjoy.parrot.db.ParrotStringsEntity).\n Expected:\n$_expectedStrings\n Found:\n$_existingStrings"
                )
            } else {
                // Read only after strings and its unique index matched.
                val _existingContentStrings = b2.a_2.y(connection, "content_strings")
                val _expectedContentStrings = TableInfo(
                    "content_strings",
                    LinkedHashMap<String, TableInfo.Column>().apply {
                        put("id", f_2(1, 1, "id", "INTEGER", null, true))
                        put("compose_id", f_2(0, 1, "compose_id", "TEXT", null, true))
                        put("project_name", f_2(0, 1, "project_name", "TEXT", null, true))
                        put("language", f_2(0, 1, "language", "TEXT", null, true))
                        put("state", f_2(0, 1, "state", "INTEGER", null, true))
                        put("update_unix", f_2(0, 1, "update_unix", "INTEGER", null, true))
                        put("content", f_2(0, 1, "content", "TEXT", null, true))
                    },
                    LinkedHashSet(),
                    LinkedHashSet<TableInfo.Index>().apply {
                        // Only this index is unique, as in the CREATE UNIQUE INDEX in a(). The
                        // next two are plain, matching CREATE INDEX.
                        add(TableInfo.Index("index_content_strings_language_state_compose_id", true, listOf("language", "state", "compose_id"), listOf("ASC", "ASC", "ASC")))
                        add(TableInfo.Index("index_content_strings_language_state_project_name", false, listOf("language", "state", "project_name"), listOf("ASC", "ASC", "ASC")))
                        add(TableInfo.Index("index_content_strings_language_state_update_unix", false, listOf("language", "state", "update_unix"), listOf("ASC", "ASC", "ASC")))
                    }
                )

                if (!_expectedContentStrings.equals(_existingContentStrings)) {
                    RoomOpenDelegate.ValidationResult(
                        false,
                        "content_strings(life.enerjoy.parrot.db.ParrotContentStringsEntity).\n Expected:\n$_expectedContentStrings\n Found:\n$_existingContentStrings"
                    )
                } else {
                    // Reached only after both Parrot tables and their indexes matched.
                    RoomOpenDelegate.ValidationResult(true, null)
                }
            }

        }
    }

    /**
     * Checks the four TSSeparated tables in the order a() creates them. Each mismatch returns at
     * once, so later tables are not read, and the final return is reached only when all four
     * match.
     */
    private fun validateTsSeparatedSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _existingCloudPrideTro = b2.a_2.y(connection, "cloud_issue_chances")
        val _expectedCloudPrideTro = TableInfo(
            "cloud_issue_chances",
            LinkedHashMap<String, TableInfo.Column>().apply {
                put("id_issue", f_2(1, 1, "id_issue", "TEXT", null, true))
                put("id_chance", f_2(0, 1, "id_chance", "TEXT", null, true))
                put("chance_mode", f_2(0, 1, "chance_mode", "TEXT", null, true))
                put("parameters", f_2(0, 1, "parameters", "TEXT", null, true))
                put("is_default", f_2(0, 1, "is_default", "INTEGER", null, true))
                put("asset_condition", f_2(0, 1, "asset_condition", "TEXT", null, true))
            },
            LinkedHashSet(),
            LinkedHashSet(),
        )

        // The first table decides whether the other three are read at all.
        if (!_expectedCloudPrideTro.equals(_existingCloudPrideTro)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "cloud_issue_chances(life.enerjoy.testsolution.room.entity.CloudPrideTro).\n Expected:\n$_expectedCloudPrideTro\n Found:\n$_existingCloudPrideTro"
            )
        } else {


            // Read only after cloud_issue_chances matched.
            val _existingIssueRenewInfo = b2.a_2.y(connection, "issue_renew_infos")
            val _expectedIssueRenewInfo = TableInfo(
                "issue_renew_infos",
                LinkedHashMap<String, TableInfo.Column>().apply {
                    put("id_issue", f_2(1, 1, "id_issue", "TEXT", null, true))
                    put("id_chance", f_2(0, 1, "id_chance", "TEXT", null, true))
                    put("renew_ok_time", f_2(0, 1, "renew_ok_time", "INTEGER", null, true))
                    put("is_default", f_2(0, 1, "is_default", "INTEGER", null, true))
                },
                LinkedHashSet(),
                LinkedHashSet(),
            )

            if (!_expectedIssueRenewInfo.equals(_existingIssueRenewInfo)) {
                return RoomOpenDelegate.ValidationResult(
                    false,
                    "issue_renew_infos(life.enerjoy.testsolution.room.entity.IssueRenewInfo).\n Expected:\n$_expectedIssueRenewInfo\n Found:\n$_existingIssueRenewInfo"
                )
            }


            // Read only after issue_renew_infos matched.
            val _existingNewGodEt = b2.a_2.y(connection, "new_god_et_infos")
            val _expectedNewGodEt = TableInfo(
                "new_god_et_infos",
                LinkedHashMap<String, TableInfo.Column>().apply {
                    // id, id_et, et_input, id_sen and id_login are nullable here, exactly as in
                    // et_infos for index 4.
                    put("id", f_2(1, 1, "id", "INTEGER", null, false))
                    put("id_et", f_2(0, 1, "id_et", "TEXT", null, false))
                    put("broken", f_2(0, 1, "broken", "INTEGER", null, true))
                    put("et_key", f_2(0, 1, "et_key", "TEXT", null, true))
                    put("et_input", f_2(0, 1, "et_input", "REAL", null, false))
                    put("et_mode", f_2(0, 1, "et_mode", "TEXT", null, true))
                    put("time", f_2(0, 1, "time", "INTEGER", null, true))
                    put("id_sen", f_2(0, 1, "id_sen", "TEXT", null, false))
                    put("et_issues", f_2(0, 1, "et_issues", "TEXT", null, true))
                    put("args", f_2(0, 1, "args", "TEXT", null, true))
                    put("args_edition", f_2(0, 1, "args_edition", "INTEGER", null, true))
                    put("id_login", f_2(0, 1, "id_login", "TEXT", null, false))
                },
                LinkedHashSet(),
                LinkedHashSet(),
            )

            if (!_expectedNewGodEt.equals(_existingNewGodEt)) {
                return RoomOpenDelegate.ValidationResult(
                    false,
                    "new_god_et_infos(life.enerjoy.testsolution.room.entity.NewGodEtInfo).\n Expected:\n$_expectedNewGodEt\n Found:\n$_existingNewGodEt"
                )
            }


            // Last TSSeparated table, read only after new_god_et_infos matched.
            val _existingUsingChance = b2.a_2.y(connection, "using_chances")
            val _expectedUsingChance = TableInfo(
                "using_chances",
                LinkedHashMap<String, TableInfo.Column>().apply {
                    put("id_issue", f_2(1, 1, "id_issue", "TEXT", null, true))
                    // id_chance gets the nullable flag to match using_chances in a().
                    put("id_chance", f_2(0, 1, "id_chance", "TEXT", null, false))
                    put("is_default", f_2(0, 1, "is_default", "INTEGER", null, true))
                },
                LinkedHashSet(),
                LinkedHashSet(),
            )

            if (!_expectedUsingChance.equals(_existingUsingChance)) {
                return RoomOpenDelegate.ValidationResult(
                    false,
                    "using_chances(life.enerjoy.testsolution.room.entity.UsingChance).\n Expected:\n$_expectedUsingChance\n Found:\n$_existingUsingChance"
                )
            }


            // Reached only when all four TSSeparated tables matched.
            return RoomOpenDelegate.ValidationResult(true, null)
        }
    }

    /**
     * Checks exercise_statistical, user_weight, exercise and activities in that order with nested
     * if/else. It returns from whichever branch is taken, and the first mismatch stops the walk.
     */
    private fun validateAppSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _existingExerciseStatistical = b2.a_2.y(connection, "exercise_statistical")
        val _expectedExerciseStatistical = TableInfo(
            "exercise_statistical",
            LinkedHashMap<String, TableInfo.Column>().apply {
                // date_tag carries the key flag here and in user_weight, but not in exercise or
                // activities.
                put("date_tag", f_2(1, 1, "date_tag", "INTEGER", null, true))
                put("duration", f_2(0, 1, "duration", "INTEGER", null, true))
                put("calories", f_2(0, 1, "calories", "REAL", null, true))
            },
            LinkedHashSet(),
            LinkedHashSet(),
        )

        if (!_expectedExerciseStatistical.equals(_existingExerciseStatistical)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "exercise_statistical(life.enerjoy.justfit.db.RoomExerciseStatistical).\n Expected:\n$_expectedExerciseStatistical\n Found:\n$_existingExerciseStatistical"
            )
        } else {

            // Read only after exercise_statistical matched.
            val _existingUserWeight = b2.a_2.y(connection, "user_weight")
            val _expectedUserWeight = TableInfo(
                "user_weight",
                LinkedHashMap<String, TableInfo.Column>().apply {
                    put("date_tag", f_2(1, 1, "date_tag", "INTEGER", null, true))
                    put("weight", f_2(0, 1, "weight", "REAL", null, true))
                },
                LinkedHashSet(),
                LinkedHashSet(),
            )

            if (!_expectedUserWeight.equals(_existingUserWeight)) {
                return RoomOpenDelegate.ValidationResult(
                    false,
                    "user_weight(life.enerjoy.justfit.db.RoomUserWeight).\n Expected:\n$_expectedUserWeight\n Found:\n$_existingUserWeight"
                )
            } else {

                // Read only after user_weight matched.
                val _existingExercise = b2.a_2.y(connection, "exercise")
                val _expectedExercise = TableInfo(
                    "exercise",
                    LinkedHashMap<String, TableInfo.Column>().apply {
                        // date_tag gets 0 because exercise is keyed by compose_id, which gets the
                        // 1 a few entries below.
                        put("date_tag", f_2(0, 1, "date_tag", "INTEGER", null, true))
                        put("duration", f_2(0, 1, "duration", "INTEGER", null, true))
                        put("calories", f_2(0, 1, "calories", "REAL", null, true))
                        put("id", f_2(0, 1, "id", "TEXT", null, true))
                        put("type", f_2(0, 1, "type", "INTEGER", null, true))
                        put("timestamp", f_2(0, 1, "timestamp", "INTEGER", null, true))
                        put("compose_id", f_2(1, 1, "compose_id", "TEXT", null, true))
                        put("round", f_2(0, 1, "round", "INTEGER", null, true))
                    },
                    LinkedHashSet(),
                    LinkedHashSet(),
                )

                if (!_expectedExercise.equals(_existingExercise)) {
                    return RoomOpenDelegate.ValidationResult(
                        false,
                        "exercise(life.enerjoy.justfit.db.RoomExercise).\n Expected:\n$_expectedExercise\n Found:\n$_existingExercise"
                    )
                } else {
                    // Last App table, read only after exercise matched.
                    val _existingActivities = b2.a_2.y(connection, "activities")
                    val _expectedActivities = TableInfo(
                        "activities",
                        LinkedHashMap<String, TableInfo.Column>().apply {
                            put("date_tag", f_2(0, 1, "date_tag", "INTEGER", null, true))
                            put("duration", f_2(0, 1, "duration", "INTEGER", null, true))
                            put("calories", f_2(0, 1, "calories", "INTEGER", null, true))
                            put("grayImageName", f_2(0, 1, "grayImageName", "TEXT", null, true))
                            put("imageName", f_2(0, 1, "imageName", "TEXT", null, true))
                            put("calByMin", f_2(0, 1, "calByMin", "INTEGER", null, true))
                            put("name", f_2(0, 1, "name", "TEXT", null, true))
                            put("id", f_2(0, 1, "id", "INTEGER", null, true))
                            // itemId is the key, not id. It comes last in the map because a()
                            // declares it last, though Map.equals ignores entry order.
                            put("itemId", f_2(1, 1, "itemId", "INTEGER", null, true))
                        },
                        LinkedHashSet(),
                        LinkedHashSet(),
                    )

                    if (!_expectedActivities.equals(_existingActivities)) {
                        return RoomOpenDelegate.ValidationResult(
                            false,
                            "activities(life.enerjoy.justfit.db.RoomActivities).\n Expected:\n$_expectedActivities\n Found:\n$_existingActivities"
                        )
                    } else {
                        // Reached only after all four App tables matched.
                        return RoomOpenDelegate.ValidationResult(true, null)
                    }
                }
            }
        }
    }


}
