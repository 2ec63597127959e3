// Library names: accompanist's PagerState; j() = currentPage.
package h7

import com.google.accompanist.pager.PagerState

fun PagerState.j(): Int = currentPage

// The pager's internal scroll state as CoroutineTaskRunner kind 16 reads it in compiled form (a.i.a() = whether a
// scroll is in progress) and f(page) = scrollToPage(page).
val PagerState.a: PagerScrollNames get() = PagerScrollNames(this)

class PagerScrollNames(pager: PagerState) {
    @JvmField val i = PagerScrollProgress(pager)
}

class PagerScrollProgress(private val pager: PagerState) {
    fun a(): Boolean = pager.isScrollInProgress
}

suspend fun PagerState.f(page: Int) = scrollToPage(page)
