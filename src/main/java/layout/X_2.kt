package layout

/** hh.ComposeLambda kind 16's sticker click X_2(9) is DispatchFunction1 case 9: the sticker's dialog, scene "got". */
typealias X_2 = DispatchFunction1
