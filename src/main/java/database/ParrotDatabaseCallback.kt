package database

import androidx.room.RoomDatabase

/**
 * The Room callback that app.di.ProviderFactory adds to the Parrot strings database ("parrot_content.db")
 * before building it. Nothing in the code asks it for work on create or open (the built-in content is
 * imported by app.coroutines.TaskCoroutine), so it keeps Room's defaults.
 */
object ParrotDatabaseCallback : RoomDatabase.Callback()
