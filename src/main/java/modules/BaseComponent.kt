package modules

/** The SDK bootstrap's name for the feature component (app.component.BaseComponent). */
typealias BaseComponent = app.component.BaseComponent
