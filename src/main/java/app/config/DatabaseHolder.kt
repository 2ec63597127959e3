/*
 * Holds one RoomDatabase in a public, read-only field for sharing.
 */
package app.config

import androidx.room.RoomDatabase

public class DatabaseHolder(
    @JvmField public val database: RoomDatabase)
