// Library names: accompanist's PagerState under the short name h7.p_2; j() = currentPage.
package h7

typealias p_2 = com.google.accompanist.pager.PagerState

fun p_2.j(): Int = currentPage
