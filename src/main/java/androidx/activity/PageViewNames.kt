package androidx.activity

import analytics.Analytics

/** The outlined page-view event call (m_2.u(name)): the event goes to the app's event log (module workout pages' "…_Android" views). */
fun m_2.u(event: String) = Analytics.logEvent(event)
