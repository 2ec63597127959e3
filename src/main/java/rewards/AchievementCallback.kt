package rewards

/** What runs once an achievement's file is downloaded (SwitchingFunction1 kind 4): it is handed the source it was asked for. */
typealias AchievementCallback = (String) -> Unit
