package network

/**
 * The application's network and account observers (JustFitApplication: 8 the connectivity receiver's callback, 9
 * NetworkMonitor's listener, 19 the user centre's login state, 20 the WS switch): the merged function
 * app.achievement.MultiActionFunction1, whose kinds 8 (a connection starts the data sync), 9, 19 (a sign-out syncs the
 * training streaks) and 20 (the WS switch picks the training repository) they are.
 */
typealias NetworkCallbacks = app.achievement.MultiActionFunction1
