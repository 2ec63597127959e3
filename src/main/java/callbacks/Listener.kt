package callbacks

/** The listener that f_2.a holds (no file sets or calls it). */
interface Listener
