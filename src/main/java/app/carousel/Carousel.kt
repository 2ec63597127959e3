package app.carousel

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The items an endless carousel shows, in order (MultiActionFunction1 kind 5 lays out Int.MAX_VALUE positions; kind 6
 * maps a position into this list).
 */
object CarouselItems {
    val items: MutableList<Any> = ArrayList()
}

object CarouselComposables {
    /** The carousel's item at a position: the position wrapped into [CarouselItems.items], shown as its text. */
    val itemContent: @Composable LazyItemScope.(Int) -> Unit = { index ->
        val items = CarouselItems.items
        Text(items[index % items.size].toString())
    }
}
