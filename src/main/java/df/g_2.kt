package df

/**
 * hh.ComposeLambda kinds 16/17's click actions (kind, template, page) are app.compose3.LambdaDispatcher's cases of that shape:
 * 21 the template page's join, 22 the template popup's button (the same constructor and the same receivers).
 */
typealias g_2 = app.compose3.LambdaDispatcher
