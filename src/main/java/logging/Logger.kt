package logging

import app.util.Logger2

/** The app's debug log under the name that these callers import: [Logger2] (its companion's enabled, d, e, log, logger). */
typealias Logger = Logger2
