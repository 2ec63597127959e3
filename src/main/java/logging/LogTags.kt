package logging

import app.util.Logger2

/** The tagged debug log that the billing listeners write their query failures to. */
object LogTags {
    @JvmField val tagLogger = Logger2("Billing")
}
