package app.config

import storage.Database

/**
 * Holds one Database reference. The field is public and never reassigned.
 */
public class DatabaseHolder(
    @JvmField public val database: Database)
