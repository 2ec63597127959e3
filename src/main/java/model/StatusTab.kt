package model

/**
 * One tab of the quiz home's status tab row (app.core.AppUtils.StatusTabs compares it by ordinal, as an
 * enum, and places its indicator by it). Which tabs there are is not told: viewmodel.MainViewModel.tabsFlow
 * hands the row the tabs it shows.
 */
enum class StatusTab
