// Library name: Cb.v_2 is kotlin.Triple (profile.ui.CallbackDispatcher kind 20 posts the offer card's (shown, style, placement)).
package Cb

typealias v_2<A, B, C> = Triple<A, B, C>
