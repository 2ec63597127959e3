package analytics

/** The store names of the analytics parameters. */
object KeyValueKeys {
    /** The custom tracker's store (Config.getStorage): it holds the user's segment id. */
    const val TRACK_SP_KEY = "le_customtracker"
}
