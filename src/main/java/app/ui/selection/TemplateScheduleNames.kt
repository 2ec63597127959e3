package app.ui.selection

import activity.template.ActivityTemplateConfig

/**
 * TextActionCoroutine kind 11's last config check before MainFragment shows the template popup
 * (`tpl.activity.schedule.days.hasFinished`). The template config holds no schedule or dates; the one
 * switch it gives the popup, entrance_content.popup_control.show, is read nowhere else, so the popup's schedule counts
 * as ready when the config says to show it.
 */
class TemplatePopupSchedule(val days: TemplatePopupDays)

/** The popup's waiting days: over once the config lets the popup show. */
class TemplatePopupDays(val hasFinished: Boolean)

val ActivityTemplateConfig.schedule: TemplatePopupSchedule
    get() = TemplatePopupSchedule(TemplatePopupDays(entranceContent.popupControl.show))
