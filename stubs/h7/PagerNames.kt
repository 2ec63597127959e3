// Library names: accompanist's PagerState under the short name h7.p_2; j() = currentPage.
package h7

typealias p_2 = com.google.accompanist.pager.PagerState

fun p_2.j(): Int = currentPage

// The pager's internal scroll state as CoroutineTaskRunner kind 16 reads it in compiled form (a.i.a() = whether a
// scroll is in progress) and f(page) = scrollToPage(page).
val p_2.a: PagerScrollNames get() = PagerScrollNames(this)

class PagerScrollNames(pager: p_2) {
    @JvmField val i = PagerScrollProgress(pager)
}

class PagerScrollProgress(private val pager: p_2) {
    fun a(): Boolean = pager.isScrollInProgress
}

suspend fun p_2.f(page: Int) = scrollToPage(page)
