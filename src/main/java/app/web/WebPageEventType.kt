package app.web

/** The kind of a web page event (Es: the page's parameters); its Parcelable members come from each kind. */
abstract class WebPageEventType : WebParcelA()
