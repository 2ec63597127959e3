/*
 * Binds pa.a_2 to LoginResponseV2.Rights as its type argument.
 */
package app.coroutine5

import life.enerjoy.justfit.lanvafen.appserver.body.LoginResponseV2

internal class AppserverBodyTypeToken : pa.a_2<LoginResponseV2.Rights>()
