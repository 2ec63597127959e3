package account

/**
 * The signed-in user's account details as the app server sent them (ai.plan.CoroutineTask kind 10 reads its username):
 * the web-sales user info store (username, avatarUrl, ... from the profile response).
 */
typealias UserAccount = app.achievement.WsUserInfoStore
