package ve

/**
 * The option-list screen that hh.ComposeLambda kind 23 draws (a title, four options to tick and a confirm button that
 * is enabled once one is ticked); the confirm runs okhttp3.internal.http2.c_2(screen, 11). No file builds one and
 * nothing is read from it: the screen is the list's owner only.
 */
open class c_2
