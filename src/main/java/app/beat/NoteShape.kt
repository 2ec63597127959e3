package app.beat

/** The symbol drawn for a beat when it has no icon of its own. */
enum class NoteShape { ChevronUp, ChevronUpRight, Cross, Ring, Diamond, Circle, Square }
