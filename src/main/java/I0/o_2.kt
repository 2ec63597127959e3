package I0

/** The rest timer's launched effect in compiled form (hh.ComposeLambda kind 12: I0.o_2(timer, null, 9)) = TextActionCoroutine
 *  kind 9, which tells the timer view that its content is ready. */
typealias o_2 = app.ui.selection.TextActionCoroutine
