package app.billing

import app.discount.DiscountDetails
import app.discount.DiscountOutcome

/** What a failed purchase's events report as its reason (DiscountDetails.reason; "" for an outcome that is no failure). */
fun failureReason(outcome: DiscountOutcome): String = (outcome as? DiscountDetails)?.reason ?: ""
