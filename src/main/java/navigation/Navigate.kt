package navigation

import router.Router

/** Pushes screen onto the app's screen stack (SingletonProvider 23/24). */
fun navigate(screen: Any) = Router.push(screen)
