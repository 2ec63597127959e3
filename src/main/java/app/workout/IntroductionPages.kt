package app.workout

import life.enerjoy.justfit.R

/** One page of the workout introduction's pager: the image it shows. */
class IntroductionPage(val imageRes: Int)

/** The workout introduction's pager pages (ContentRenderer kind 3 draws page i's image). */
object IntroductionPages {
    val pages: List<IntroductionPage> = listOf(
        IntroductionPage(R.drawable.workout_intro_page_1),
        IntroductionPage(R.drawable.workout_intro_page_2),
        IntroductionPage(R.drawable.workout_intro_page_3),
    )
}
