package app.format

import app.discount.DiscountDetails

/** A failed purchase's details as the subscribe events report them (MultiCaseLambda kind 4): its reason. */
object DiscountMapper {
    fun toDetails(details: DiscountDetails): String = details.reason
}
