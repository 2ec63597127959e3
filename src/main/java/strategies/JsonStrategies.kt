package strategies

/** The application's user-data modules kept as JSON, one per kind (JFPlan, JFUserInfo, AchievementData): app.sync2.SyncDataMerger. */
typealias JsonStrategies = app.sync2.SyncDataMerger
