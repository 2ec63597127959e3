package app.metadata

/** The workout player's event queue; [capacity] is how many events it holds before a collector takes them. */
class MetaData(val capacity: Int)
