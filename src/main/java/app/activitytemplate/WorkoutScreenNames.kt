package app.activitytemplate

import activity.template.ActivityTemplateConfig
import activity.template.ActivityTemplateConfig.LandingContent
import activity.template.ActivityTemplateJson
import app.item.WorkoutItem

/*
 * The template names that WorkoutScreenKt reads, over the fields that ActivityTemplateConfig holds:
 * the landing is the landing content, its content the middle page (workout list, badge stickers, background
 * colour), its join info the join button; a sticker's position is the number of workouts done before it
 * (stickers at 1 and 3 of three workouts give W0 S W1 S W2); a workout item's cover is its data, whose id is
 * the workout's id.
 */

val ActivityTemplateJson.config: ActivityTemplateConfig get() = activity

val ActivityTemplateConfig.landing: LandingContent get() = landingContent

val LandingContent.content: LandingContent.MiddlePage get() = landingMiddlePage

val LandingContent.joinInfo: LandingContent.JoinButton get() = joinButton

val LandingContent.MiddlePage.workouts: List<LandingContent.WorkoutCover> get() = workoutList

val LandingContent.MiddlePage.stickers: List<LandingContent.BadgeTrigger> get() = badgeList

val LandingContent.MiddlePage.backgroundColor: String get() = bgColor

val LandingContent.BadgeTrigger.position: Int get() = workoutsDone

val WorkoutItem.cover: LandingContent.WorkoutCover get() = data

val LandingContent.WorkoutCover.id: String get() = workoutId
