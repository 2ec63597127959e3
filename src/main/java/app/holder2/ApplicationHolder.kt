/*
 * Wraps the application instance and exposes it unchanged as contextProvider.
 */
package app.holder2

import life.enerjoy.justfit.app.JustFitApplication

class ApplicationHolder(
    application: JustFitApplication,
) {
    val contextProvider: JustFitApplication = application
}
