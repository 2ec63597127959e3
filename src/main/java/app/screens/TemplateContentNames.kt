package app.screens

import activity.template.ActivityTemplateConfig

/**
 * The activity template list's header reads (MultiLambda kind 11: `config.content().title()`,
 * `config.content().theme().colorValue()`): the template's title is its activity name, its theme colour the landing
 * page's background colour (the config holds no other title or colour for the list).
 */
class TemplateContent(private val config: ActivityTemplateConfig) {
    fun title(): String = config.activityName

    fun theme(): TemplateTheme = TemplateTheme(config.landingContent.landingMiddlePage.bgColor)
}

/** A template's theme: its colour as the config gives it (a colour string). */
class TemplateTheme(private val color: String) {
    fun colorValue(): String = color
}

fun ActivityTemplateConfig.content(): TemplateContent = TemplateContent(this)
