package callbacks

/** The connection that f_2.b holds (no file sets or calls it). */
interface Connection
