package life.enerjoy.justfit.lanvafen.appserver.body

/** The web-sales sign-in's answer under the name the sync steps take it (account.login.CoroutineTaskRunner kind 24). */
typealias WebSalesBody = LoginResponseV2
