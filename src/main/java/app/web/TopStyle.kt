package app.web

/** The web page's top bar style (TitleBar: a bar with a title); its Parcelable members come from each style. */
abstract class TopStyle : WebParcelB()
