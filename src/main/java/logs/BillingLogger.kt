package logs

import app.util.Logger2

/** The billing flow's debug log. */
val billingLogger = Logger2("Billing")
